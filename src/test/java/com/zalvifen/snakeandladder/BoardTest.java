/*
 * Drives the board screen through the AppTest helpers, with fields row and col for player 1, row1
 * and col1 for player 2, and turn true when player 1 moves. Boards are reached from settings with
 * the chosen players and sound. Tests either tap the dice and let the main looper idle, or set a
 * player's cell and turn and call Move through roll until the wanted face shows. A cell is read
 * back as the drawable resource its image view was created from. Idling 500 ms lets the redraw
 * after a roll run, and 1000 ms lets a computer player's delayed roll come.
 */
package com.zalvifen.snakeandladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BoardTest extends AppTest {

	/** The face, 1 to 6, that the dice shows: R.java numbers bdice1 to bdice6 in a row. */
	static int face(MainSnakeLadder board) {
		// A dice showing bdice1 gives 1 and one showing bdice6 gives 6.
		return shown(board, R.id.diceimg) - R.drawable.bdice1 + 1;
	}

	/** What the board's cell shows. */
	static int cell(MainSnakeLadder board, int row, int col) {
		// Each child of tablelayout is a TableRow of image views, and row 8, column 0 is where
		// both players start.
		ImageView view = (ImageView) ((TableRow) board.tablelayout.getChildAt(row)).getChildAt(col);
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	/** Places the player on the cell and rolls until the dice shows the face; the 500 ms redraw runs. */
	static void roll(MainSnakeLadder board, boolean player1, int row, int col, int face) {
		// Both the cell and the turn are set again on each pass, since a roll moves the player and
		// can pass the turn, so a pass with the wrong face is undone. The loop ends after the roll
		// with the wanted face, and that move stays.
		do {
			board.turn = player1;
			if (player1) {
				board.row = row;
				board.col = col;
			} else {
				board.row1 = row;
				board.col1 = col;
			}
			board.Move();
			// The face is read only after this wait, once the redraw has run.
			idle(500);
		} while (face(board) != face);
	}

	@Test
	public void dieGivesEachFaceFromOneToSix() {
		MainSnakeLadder board = new MainSnakeLadder();
		Set<Integer> faces = new HashSet<>();
		// Over 600 rolls each face is due about 100 times, so a missing face would point to a roll
		// that never gives it.
		for (int i = 0; i < 600; i++) {
			int value = board.rolldice();
			assertTrue(value >= 1 && value <= 6);
			faces.add(value);
		}
		assertEquals(6, faces.size());
	}

	@Test
	public void boardStartsWithTheMenusSoundSetting() throws Exception {
		assertTrue(board(false).sound.isPlaying());
		// The muted menu's setting reaches the board: no music, and the music button shows
		// soundoffnew until it is tapped.
		MainSnakeLadder board = board(true);
		assertFalse(board.sound.isPlaying());
		assertEquals(R.drawable.soundoffnew, shown(board, R.id.imageViewmusic));
		tap(board, R.id.imageViewmusic);
		assertTrue(board.sound.isPlaying());
		assertEquals(R.drawable.music, shown(board, R.id.imageViewmusic));
	}

	@Test
	public void tapsRollTheDiceAndMoveThePlayersInTurn() throws Exception {
		MainSnakeLadder board = board(false);
		TextView player1 = board.findViewById(R.id.textViewnew2);
		TextView player2 = board.findViewById(R.id.textViewnew4);
		tap(board, R.id.diceimg);
		// The dice stays disabled between the tap and the end of the roll.
		assertFalse(board.dicebtn.isEnabled());
		idle(1000); // the roll, then the token's redraw
		int face = face(board);
		// From the start cell: the face's column on row 8, or up the ladder at column 4.
		assertTrue(face == 4 ? board.row == 6 && board.col == 5 : board.row == 8 && board.col == face);
		assertEquals(R.drawable.ikmm2, cell(board, board.row, board.col));
		assertFalse(board.turn);
		// The player who moves next is coloured rgb(0, 51, 0) and the other black.
		assertEquals(Color.BLACK, player1.getCurrentTextColor());
		assertEquals(Color.rgb(0, 51, 0), player2.getCurrentTextColor());
		tap(board, R.id.diceimg);
		idle(1000); // the roll, then the token's redraw
		assertFalse(board.row1 == 8 && board.col1 == 0);
		assertEquals(R.drawable.nsm, cell(board, board.row1, board.col1));
		assertTrue(board.turn);
		assertEquals(Color.rgb(0, 51, 0), player1.getCurrentTextColor());
		assertEquals(Color.BLACK, player2.getCurrentTextColor());
	}

	@Test
	public void evenRowsRunRightAndOddRowsLeftThenOnToTheRowAbove() throws Exception {
		MainSnakeLadder board = board(false);
		// Each row is from row, from column, face, then to row, to column. For example, from 8,5 a
		// 3 goes to 8,6 at the end of the row, then up to 7,6 and left to 7,5. From 5,1 a 3 goes
		// left to 5,0, up to 4,0, then right to 4,1.
		int[][] moves = {{8, 5, 3, 7, 5}, {8, 6, 6, 7, 1}, {5, 1, 3, 4, 1}}; // from, face, to
		for (int[] move : moves) {
			roll(board, true, move[0], move[1], move[2]);
			assertEquals(move[3], board.row);
			assertEquals(move[4], board.col);
		}
	}

	@Test
	public void snakeHeadSendsDownAndLadderFootUp() throws Exception {
		// Each row is from row, from column, face, landing row and column, then end row and
		// column. From 6,0 a 1 lands on 6,1 and the snake sends the player to 8,1. From 8,0 a 4
		// lands on 8,4 and the ladder takes the player to 6,5.
		int[][] moves = {{6, 0, 1, 6, 1, 8, 1}, {8, 0, 4, 8, 4, 6, 5}}; // from, face, landing, end
		for (int[] move : moves) {
			MainSnakeLadder board = board(false);
			roll(board, true, move[0], move[1], move[2]);
			assertEquals(move[5], board.row);
			assertEquals(move[6], board.col);
			assertEquals(R.drawable.ikmm2, cell(board, move[5], move[6]));
			// The landing cell shows contentholder again, so the token is drawn only at the end
			// cell.
			assertEquals(R.drawable.contentholder, cell(board, move[3], move[4]));
		}
	}

	@Test
	public void onlyAnExactRollOnTheLastCellWins() throws Exception {
		MainSnakeLadder board = board(false);
		// From row 2, column 3 a 3 lands exactly on the last cell. In the next roll, a 4
		// overshoots and leaves player 2 on column 3.
		roll(board, true, 2, 3, 3);
		assertEquals("Player1 Wins", ShadowToast.getTextOfLatestToast());
		Ikwin ikwin = open(started(board, Ikwin.class));
		roll(board, false, 2, 3, 4);
		assertEquals(3, board.col1);
		roll(board, false, 2, 3, 3);
		assertEquals("Player2 Wins", ShadowToast.getTextOfLatestToast());
		Nswin nswin = open(started(board, Nswin.class));
		// Each win screen opens the menu on back and mutes its own music.
		back(ikwin);
		started(ikwin, Mainmenu.class);
		assertMuted(ikwin.sound);
		back(nswin);
		started(nswin, Mainmenu.class);
		assertMuted(nswin.sound);
	}

	@Test
	public void pauseDropsTheRollAndKeepsTheTurn() throws Exception {
		MainSnakeLadder board = board(false);
		tap(board, R.id.imageViewpause);
		assertEquals(R.drawable.play1, shown(board, R.id.imageViewpause));
		tap(board, R.id.diceimg);
		idle(500);
		// While paused the tap does nothing: the dice still shows bdice1 and player 1 keeps the
		// turn at the start cell.
		assertEquals(R.drawable.bdice1, shown(board, R.id.diceimg));
		assertTrue(board.turn && board.row == 8 && board.col == 0);
		tap(board, R.id.imageViewpause);
		assertEquals(R.drawable.pausebtn, shown(board, R.id.imageViewpause));
		tap(board, R.id.diceimg);
		idle(500);
		assertFalse(board.turn);
	}

	@Test
	public void computerPlayersRollASecondAfterTheirTurnComes() throws Exception {
		// imageView8 makes player 1 the computer, so the board opens on the computer's turn.
		MainSnakeLadder board = board(false, R.id.imageView8);
		assertTrue(board.turn);
		assertFalse(board.dicebtn.isEnabled()); // no tap while the computer's roll is due
		idle(1000);
		assertFalse(board.turn);
		assertTrue(board.dicebtn.isEnabled());
		humanTapThenComputerRoll(board);
		humanTapThenComputerRoll(board(false, R.id.imageView6));
	}

	/** The human's tap passes the turn; the dice stays disabled until the computer rolls a second later. */
	static void humanTapThenComputerRoll(MainSnakeLadder board) {
		// The side to move is read first, so this check works whichever player is the computer.
		boolean human = board.turn;
		tap(board, R.id.diceimg);
		idle(500);
		assertEquals(!human, board.turn);
		assertFalse(board.dicebtn.isEnabled());
		idle(1000);
		assertEquals(human, board.turn);
		assertTrue(board.dicebtn.isEnabled());
	}

	@Test
	public void aWinClosesTheBoardAndTheComputerRollsNoMore() throws Exception {
		MainSnakeLadder board = board(false, R.id.imageView6);
		// Each pass puts the computer back at the start so that it cannot win, waits for its roll,
		// then puts player 1 on 2,5, where a face of 1 wins. The loop ends once the win starts a
		// screen.
		while (shadowOf(board).peekNextStartedActivity() == null) {
			board.row1 = 8; // too far from the end to win
			board.col1 = 0;
			idle(1000); // the computer's roll
			board.row = 2;
			board.col = 5;
			tap(board, R.id.diceimg);
			idle(500);
		}
		started(board, Ikwin.class);
		assertTrue(board.isFinishing());
		// Turn is still false after a second, so no computer roll came after the board finished.
		idle(1000);
		assertFalse(board.turn);
	}
}

/*
 * Drives a Board without its game loop: key presses go straight to keyPressed, and step repeats
 * one turn of moving, checking for game over and eating. Positions show a 20-pixel cell, a
 * three-segment snake whose head starts at (100,100) heading right, and walls at 0 and 400 on both
 * axes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

class BoardTest {

	Board board = new Board();

	void press(int keyCode) {
		board.keyPressed(new KeyEvent(board, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	// one step of Board.run; true when the game is over
	boolean step() {
		board.snake.move();
		if (board.snake.gameOver())
			return true;
		board.snake.eat(board.food);
		return false;
	}

	/**
	 * The cap of 50 stops a snake that never dies from looping forever; the count then comes back
	 * as 50.
	 */
	int stepsToGameOver() {
		int steps = 1;
		while (!step() && steps < 50)
			steps++;
		return steps;
	}

	/**
	 * This puts food one cell right of the head, so the snake must be heading right for the step
	 * to eat it.
	 */
	void eatAhead() {
		Point head = board.snake.body.getFirst();
		board.food.position.setLocation(head.x + 20, head.y);
		assertFalse(step());
	}

	@Test
	void newBoardWaitsWithScoreZero() {
		assertTrue(board.suspendGame);
		assertEquals(0, board.getScore());
		assertEquals(3, board.snake.body.size());
	}

	@Test
	void snakeMovesOneCellAStep() {
		press(KeyEvent.VK_RIGHT);
		assertFalse(board.suspendGame);
		assertFalse(step());
		assertEquals(new Point(120, 100), board.snake.body.getFirst());
		assertEquals(new Point(80, 100), board.snake.body.getLast());
	}

	@Test
	void arrowsTurnButNotStraightBack() {
		// Left reverses the starting direction, so it is ignored and the snake still moves right.
		press(KeyEvent.VK_LEFT);
		step();
		assertEquals(new Point(120, 100), board.snake.body.getFirst());
		press(KeyEvent.VK_DOWN);
		step();
		assertEquals(new Point(120, 120), board.snake.body.getFirst());
		// Both keys land before one step: the reversal is ignored and the other turn holds.
		press(KeyEvent.VK_UP);
		press(KeyEvent.VK_LEFT);
		step();
		assertEquals(new Point(100, 120), board.snake.body.getFirst());
		press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_RIGHT);
		assertFalse(step());
		assertEquals(new Point(100, 140), board.snake.body.getFirst());
	}

	@Test
	void eatingGrowsSnakeAndScoreAndMovesFood() {
		board.food.position.setLocation(300, 300);
		step();
		assertEquals(3, board.snake.body.size());
		eatAhead();
		assertEquals(4, board.snake.body.size());
		assertEquals(new Point(80, 100), board.snake.body.getLast());
		assertEquals(1, board.getScore());
		assertFalse(board.snake.body.contains(board.food.getPosition()));
	}

	@Test
	void wallsEndTheGame() {
		// The head at x 100 reaches 400 on the fifteenth step; going up, y 100 drops below 0 on
		// the sixth.
		assertEquals(15, stepsToGameOver()); // prawa
		board.newGame();
		press(KeyEvent.VK_DOWN);
		assertEquals(15, stepsToGameOver()); // dolna
		board.newGame();
		press(KeyEvent.VK_UP);
		assertEquals(6, stepsToGameOver()); // górna
		board.newGame();
		press(KeyEvent.VK_UP);
		step();
		press(KeyEvent.VK_LEFT);
		assertEquals(6, stepsToGameOver()); // lewa
	}

	@Test
	void ownBodyEndsTheGame() {
		eatAhead();
		eatAhead();
		// Five segments loop down, left and up, so the head comes back onto (120,100), which is
		// still part of the body.
		press(KeyEvent.VK_DOWN);
		assertFalse(step());
		press(KeyEvent.VK_LEFT);
		assertFalse(step());
		press(KeyEvent.VK_UP);
		assertTrue(step());
	}

	@Test
	void newGameStartsAfresh() {
		eatAhead();
		press(KeyEvent.VK_DOWN);
		step();
		board.newGame();
		assertTrue(board.suspendGame);
		assertEquals(0, board.getScore());
		assertEquals(new Point(100, 100), board.snake.body.getFirst());
		step();
		assertEquals(new Point(120, 100), board.snake.body.getFirst());
	}

	@Test
	void endedGamesScoresAreKeptBestFirst() {
		eatAhead();
		board.saveScore();
		board.newGame();
		eatAhead();
		eatAhead();
		board.saveScore();
		board.newGame();
		board.saveScore();
		assertEquals(List.of(2, 1, 0), board.scores);
	}
}

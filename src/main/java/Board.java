/*
 * Runs the snake game on a panel. A background thread moves the snake every 400 ms, checks for
 * collisions and food, and repaints. Arrow keys steer, Escape pauses the loop, and any other key
 * resumes it through notify. When the game ends, the score is recorded, the loop waits for a key
 * press and then starts a new game.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collections;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Board extends JPanel implements KeyListener, Runnable {

	Snake snake;
	Food food;
	/**
	 * When true, the run loop blocks in wait() before its next step; newGame and Escape set it,
	 * and resume clears it.
	 */
	boolean suspendGame;
	/**
	 * Past scores, kept highest first by saveScore.
	 */
	LinkedList<Integer> scores = new LinkedList<Integer>();
	
	public Board() {
		setFocusable(true);
		newGame();
	}

	void newGame() {
		snake = new Snake(new Point(100, 100));
		food = new Food();
		// A new game starts paused, so the snake moves only after the first key press.
		suspendGame = true;
		repaint();
	}
	
	/**
	 * The method is synchronized because notify needs the monitor; it wakes the run thread,
	 * whether it is paused or waiting after game over.
	 */
	synchronized void resume() {
		suspendGame = false;
		notify();
	}
	
	void suspendGame() {
		suspendGame = true;
		JOptionPane.showMessageDialog(null, "ESC - Gra wstrzymana\nNaciśnij klawisz aby kontynuować");
	}
	
	int getScore() {
		// The snake starts with three segments, so the score counts the segments gained by eating;
		// for example, 5 segments give 2.
		return snake.body.size() - 3;
	}

	void saveScore() {
		scores.add(getScore());
		scores.sort(Collections.reverseOrder());
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawString("Wynik: " + getScore(), 10, 20);
		g.drawLine(0, 0, 0, 399); // lewa
		g.drawLine(0, 399, 399, 399); // dolna
		g.drawLine(399, 399, 399, 0); // prawa
		g.drawLine(399, 0, 0, 0); // górna
		snake.draw(g);
		food.draw(g);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// The direction codes match Snake: 0 right, 1 down, 2 left, 3 up.
		switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				snake.setDirection(2);
				break;
			case KeyEvent.VK_UP:
				snake.setDirection(3);
				break;
			case KeyEvent.VK_RIGHT:
				snake.setDirection(0);
				break;
			case KeyEvent.VK_DOWN:
				snake.setDirection(1);
				break;
		}
		// Any key other than Escape, arrow keys included, resumes the loop.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			suspendGame();
		else
			resume();
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}
	
	@Override
	public void run() {
		while (true) {
			if (suspendGame) {
				synchronized (this) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			snake.move();
				
			// The check runs after the move, so it tests the new head position.
			if (snake.gameOver()) {
				saveScore();
				JOptionPane.showMessageDialog(null, "Koniec Gry!\nTwój wynik to: " + getScore());
				
				// Blocks until the next key press calls resume, then resets the game.
				synchronized (this) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				newGame();
			}

			// Food is tested after the move, so growth uses the tail just removed.
			snake.eat(food);
			repaint();
		}
	}
}

/*
 * Models the snake as a list of grid points with the head first. Each move adds a new head one
 * step in the current direction and drops the tail, keeping that tail in last so that eat can
 * append it again. setDirection refuses to reverse against the last move, and gameOver checks the
 * walls and self-collision.
 */
import java.awt.Graphics;
import java.awt.Point;
import java.util.LinkedList;

public class Snake {

	LinkedList<Point> body;
	/**
	 * The tail removed by the latest move, and at first the rear segment; eat appends it to grow.
	 */
	Point last;
	static final int step = 20;
	private int direction; // 0 - RIGHT, 1 - DOWN, 2 - LEFT, 3 - UP
	private int movedDirection; // direction of the last move

	/**
	 * Builds three segments leftward, for example (100,100), (80,100) and (60,100); it translates
	 * the passed point itself.
	 */
	Snake(Point startPoint) {
		direction = 0;
		body = new LinkedList<Point>();
		body.add(new Point(startPoint));
		startPoint.translate(-step, 0);
		body.add(new Point(startPoint));
		startPoint.translate(-step, 0);
		body.add(new Point(startPoint));
		last = startPoint;
	}

	void move() {
		Point head = new Point(body.getFirst());
		int dx = 0;
		int dy = 0;
		switch (direction) {
			case 0:
				dx = step;
				dy = 0;
				break;
			case 1:
				dx = 0;
				dy = step;
				break;
			case 2:
				dx = -step;
				dy = 0;
				break;
			case 3:
				dx = 0;
				dy = -step;
				break;
		}
		head.translate(dx, dy);
		// Records the direction actually moved, so two quick key presses within one step cannot
		// reverse the snake.
		movedDirection = direction;
		body.addFirst(head);
		last = body.getLast();
		body.removeLast();
	}
	
	void eat(Food food) {
		if (body.getFirst().equals(food.getPosition())) {
			body.addLast(last);
			// Rerolls until the food lies off the body, including the segment just added.
			do {
				food.setNewPosition();
			} while (body.contains(food.getPosition()));
		}
	}

	void setDirection(int direction) {
		// (direction + 2) % 4 gives the opposite direction; for example, after moving right (0),
		// left (2) gives 4 % 4 = 0 and is ignored.
		if (movedDirection != (direction + 2) % 4) // head can not turn left when body is going right
			this.direction = direction % 4;
	}
	
	boolean gameOver() {
		Point head = body.getFirst();
		if (head.x < 0 || head.x >= 400 // head is out of boundaries
				|| head.y < 0 || head.y >= 400) return true;
		
		// Checks a copy without the head, since the head would always match itself.
		LinkedList<Point> body = new LinkedList<Point>(this.body);
		body.removeFirst();
		if (body.contains(head)) // head hit body
			return true;
		return false;
	}

	void draw(Graphics g) {
		for (Point point : body) {
			g.fillOval(point.x, point.y, 20, 20);
		}
	}

	@Override
	public String toString() {
		String tmp = "";
		for (Point point : body) {
			tmp += "(" + point.x + ", " + point.y + ");\n"; 
		}
		return tmp;
	}
}

/*
 * Places food on a random cell of a 20 by 20 grid of 20-pixel cells, so x and y range from 0 to
 * 380, and draws it as a red circle.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Random;

class Food {
	Point position = new Point();

	public Food() {
		setNewPosition();
	}

	Point getPosition() {
		return position;
	}

	void setNewPosition() {
		Random random = new Random();
		position.setLocation(random.nextInt(20) * 20, random.nextInt(20) * 20);
	}

	void draw(Graphics g) {
		g.setColor(Color.RED);
		g.fillOval(position.x, position.y, 20, 20);
	}
}

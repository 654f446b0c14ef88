/*
 * Builds the game window: a fixed-size frame with two menus and a 400 by 400 Board as its content
 * pane. It also starts a separate thread that runs the Board's game loop. Every menu item reports
 * to one actionPerformed, which compares the event source with each item.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class GUI extends JFrame implements ActionListener {

	JMenuBar menuBar;
	JMenu menuPlik;
	JMenu menuPomoc;
	JMenuItem newGame;
	JMenuItem wyniki;
	JMenuItem wyjscie;
	JMenuItem oProgramie;
	JMenuItem autor;
	
	Board board;

	GUI() {
		super("Multiwąż");
		this.setResizable(false);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		menuBar = new JMenuBar();
		menuPlik = new JMenu("Plik");
		menuPomoc = new JMenu("Pomoc");
		newGame = new JMenuItem("Nowa Gra");
		wyniki = new JMenuItem("Wyniki");
		wyjscie = new JMenuItem("Wyjście");
		oProgramie = new JMenuItem("O programie");
		autor = new JMenuItem("Autor");

		setJMenuBar(menuBar);
		menuBar.add(menuPlik);
		menuBar.add(menuPomoc);
		menuPlik.add(newGame);
		menuPlik.add(wyniki);
		menuPlik.addSeparator();
		menuPlik.add(wyjscie);
		menuPomoc.add(oProgramie);
		menuPomoc.add(autor);

		newGame.addActionListener(this);
		wyniki.addActionListener(this);
		wyjscie.addActionListener(this);
		oProgramie.addActionListener(this);
		autor.addActionListener(this);
		
		board = new Board();
		board.setPreferredSize(new Dimension(400, 400));
		setContentPane(board);
		// The board listens to its own key events, so it must hold keyboard focus to steer.
		board.addKeyListener(board);
		
		// The game loop runs on its own thread, apart from the Swing event thread; it begins
		// paused because newGame set suspendGame.
		new Thread(board).start();
		
		// Sizes the frame to the board's preferred 400 by 400 plus the menu bar.
		pack();
		setVisible(true);
	}
	
	public static void main(String[] args) {
		new GUI();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// Resets the game, which stays paused until a key press.
		if (source == newGame)
			board.newGame();
		if (source == wyniki)
			JOptionPane.showMessageDialog(null, wyniki());
		// Ends the whole JVM at once.
		if (source == wyjscie)
			System.exit(0);
		if (source == oProgramie)
			JOptionPane.showMessageDialog(null, oProgramie());
		if (source == autor)
			JOptionPane.showMessageDialog(null, "Autor: Jan Kowalski");
	}

	/**
	 * Lists saved scores one per line under a heading, highest first because saveScore sorts them;
	 * before any game has ended, only the heading shows.
	 */
	private String wyniki() {
		String tmp = "Wyniki";
		for (int score : board.scores)
			tmp += "\n" + score;
		return tmp;
	}

	private String oProgramie() {
		return "Gra w popularnego węża.\n"
				+ "Aby się poruszać, użyj strzałek na klawiaturze.\n"
				+ "Aby wstrzymać grę naciśnij klawisz ESCape\n\n" + "Gra w wersji 1.0";
	}

}

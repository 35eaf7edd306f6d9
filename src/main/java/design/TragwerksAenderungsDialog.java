/*
 * A modal dialog with one slider row per inner support of MainFrame.getTrag(), plus a final row
 * for the length. Each row shows a label, a slider and the current value divided by 100. Every
 * slider gets an AuflagerChangeListener carrying a support index and this dialog, which can reach
 * the sliders and value labels through the getters. The button only hides the dialog. Because the
 * dialog is modal, the constructor does not return until it is hidden or closed.
 */
package design;

import zendabex.MainFrame;
import zendabex.Tragwerk;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import listeners.AuflagerChangeListener;

/***************************************************************************
 * Die Klasse TragwerksAenderungsDialog ermoeglicht den Gelenken bzw.		*
 * Einzelauflagern veraendern zu koennen mit Hilfe von Jslidern				*
 ***************************************************************************/
public class TragwerksAenderungsDialog extends JDialog {
	/***************************************
	 * Tragwerk und fuer den der Dialog	   *
	 * geoeffnet werden wird 			   *
	 ***************************************/
	private static final long serialVersionUID = 1L;
	/**
	 * Declared before the arrays, so it is already set when their initializers read the support
	 * count.
	 */
	private Tragwerk Trag = MainFrame.getTrag();

	Container c;
	JPanel jp1, jp2;

	/**
	 * With n supports there are n-1 slots. Supports 1 to n-2 use slots 0 to n-3, and the length
	 * uses slot n-2. For example, with n = 4, supports 1 and 2 go to slots 0 and 1 and the length
	 * to slot 2. The outer supports 0 and n-1 get no slider. At least two supports are needed for
	 * the indexing below.
	 */
	JLabel[] label = new JLabel[Trag.getAuflagerList().size() - 1];
	JSlider[] Position = new JSlider[Trag.getAuflagerList().size() - 1];
	JLabel[] PosAktuell = new JLabel[Trag.getAuflagerList().size() - 1];
	JButton jb = new JButton("Übernehmen");

	/***************************************
	 * Konstruktor der Klasse				* 
	 * 										*
	 ***************************************/
	public TragwerksAenderungsDialog() {
		// Design
		this.setDesign();

		// Listener
		this.setListeners();
		// Dialog Allgemeine Einstellung
		this.setModal(true);
		this.setSize(400, 250);
		this.setLocation(200, 500);
		// pack() sets the size from the components' preferred sizes, after setSize.
		this.pack();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// setVisible(true) on a modal dialog blocks here until the dialog is hidden.
		this.setVisible(true);
	}

	/***************************************
	 * Methode, die das Design setzt		*
	 ***************************************/
	private void setDesign() {
		c = this.getContentPane();
		jp1 = new JPanel();
		jp2 = new JPanel();
		// n-1 rows of three cells, holding the label, the slider and the value label.
		jp1 = new JPanel(new GridLayout(Trag.getAuflagerList().size() - 1, 3));
		for (int i = 1; i < Trag.getAuflagerList().size() - 1; i++) {
			label[i - 1] = new JLabel("Auflager " + i + ": " + "Position");
			// The range runs from 0 to the truncated length and starts at the support's x
			// position. The label shows x/100, so 250 shows 2.5.
			Position[i - 1] = new JSlider(0, (int) Trag.getLaenge(),
					(int) Trag.getAuflager(i).getXPos());
			PosAktuell[i - 1] = new JLabel(String.valueOf(Trag.getAuflager(i)
					.getXPos() / 100.0));
			PosAktuell[i - 1].setName("Auflager" + i);
			jp1.add(label[i - 1]);
			jp1.add(Position[i - 1]);
			jp1.add(PosAktuell[i - 1]);
		}
		label[Trag.getAuflagerList().size() - 2] = new JLabel("Länge(in m):");
		// JSlider requires getMinSize() <= length <= 500, otherwise its constructor throws
		// IllegalArgumentException.
		Position[Trag.getAuflagerList().size() - 2] = new JSlider(
						getMinSize(), 500, (int) Trag.getLaenge());
		PosAktuell[Trag.getAuflagerList().size() - 2] = new JLabel(String
				.valueOf(Trag.getLaenge() / 100.0));
		jp1.add(label[Trag.getAuflagerList().size() - 2]);
		jp1.add(Position[Trag.getAuflagerList().size() - 2]);
		jp1.add(PosAktuell[Trag.getAuflagerList().size() - 2]);
		c.add(jp1, BorderLayout.CENTER);
		jp2.add(jb);
		c.add(jp2, BorderLayout.SOUTH);
	}

	/***************************************
	 * Die Methode setListeners() setzt alle* 
	 * Listener für die Slider, denen		*
	 * überprüft, ob ein Slider vom alten	*
	 * Wert verändert wurde				   *
	 ***************************************/
	private void setListeners() {
		ActionListener al = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Values are handled by the slider listeners while they move. Hiding the dialog
				// ends the modal wait in the constructor.
				setVisible(false);
			}
		};

		for (int i = 1; i < Trag.getAuflagerList().size() - 1; i++) {
			// The listener receives the support index i, while the slider sits one slot lower, at
			// i-1.
			Position[i - 1].addChangeListener(new AuflagerChangeListener(i,
					this));
		}
		// The length slider's listener receives index n-1, the last support's index.
		Position[Trag.getAuflagerList().size() - 2]
				.addChangeListener(new AuflagerChangeListener(Trag
						.getAuflagerList().size() - 1, this));

		jb.addActionListener(al);
	}

	/***************************************
	 * Methode getMinSize() bestimmt die   * 
	 * maximale Länge, die die äußerem	   *
	 * Auflager beschreiben				   *
	 ***************************************/
	private int getMinSize() {
		// Returns the largest x position of any support with at least one of the degrees of
		// freedom 0 to 2 set, or of any load's start or end point, truncated to int. For example,
		// supports at 0 and 400 and a load from 100 to 450 give 450. With no such supports and no
		// loads, it returns 0.
		int minSize = 0;
		for (int i = 0; i < Trag.getAuflagerList().size(); i++) {
			if (Trag.getAuflager(i).getFreiheitsgrad(0)
					|| Trag.getAuflager(i).getFreiheitsgrad(1)
					|| Trag.getAuflager(i).getFreiheitsgrad(2)) {
				if (Trag.getAuflager(i).getXPos() > minSize) {
					minSize = (int) Trag.getAuflager(i).getXPos();
				}
			}
		}
		for (int i = 0; i < Trag.getBelastungsList().size(); i++) {
			if (Trag.getBelastungsList().get(i).getStartpunkt() > minSize) {
				minSize = (int) Trag.getBelastungsList().get(i).getStartpunkt();
			}
			if (Trag.getBelastungsList().get(i).getEndpunkt() > minSize) {
				minSize = (int) Trag.getBelastungsList().get(i).getEndpunkt();
			}
		}
		return minSize;
	}

	/***************************************
	 * Getter- und Setterfunktionen    	   * 
	 * 									   *
	 ***************************************/
	public JSlider[] getPositionList() {
		return Position;
	}

	/**
	 * i is a slot, not a support index: support k is in slot k-1 and the length is in the last
	 * slot.
	 */
	public JSlider getPosition(int i) {
		return Position[i];
	}

	public void setPosition(int i, JSlider Position) {
		this.Position[i] = Position;
	}

	public JLabel[] getPosAktuellList() {
		return PosAktuell;
	}

	public JLabel getPosAktuell(int i) {
		return PosAktuell[i];
	}

	public void setPosAktuell(JLabel[] posAktuell) {
		PosAktuell = posAktuell;
	}
}

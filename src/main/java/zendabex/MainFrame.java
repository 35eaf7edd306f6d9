/*
 * Builds a Swing applet with two load-case displays above three result panels for shear force,
 * moment and normal force, a row of load buttons on top and a row of structure buttons below. The
 * static fields and static getters let listeners and other classes reach the displays, the result
 * panels, the toggle button and the shared structure Trag0. init must run before setDesign: it
 * calls setTragwerk(1) and then the calculator on Trag0, so the panels built in setDesign read
 * curves that have already been computed. repaint rebuilds what each display draws from its own
 * structure.
 */
package zendabex;

import actions.aboutAction;

import rendadex.Rendadex;

import design.FunktionsAusgabePanelgross;
import design.Tragwerksanzeige;

import pelvivo.Graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;
import javax.swing.event.MenuListener;

import listeners.RendadexButtonListener;
import listeners.ResultierendeItemListener;
import listeners.TragwerksAenderungsButtonListener;
import listeners.TragwerksButtonListener;

public class MainFrame extends JApplet {

	private static final long serialVersionUID = 1L;
	Container c;
	JPanel jp;
	JPanel jp1; // Hauptpanels in denen sich alles befindet
	JPanel jp2;
	MenuListener mL;
	JButton jb;
	JButton jb1;
	static JToggleButton jtb;
	JLabel jl;
	JMenuBar menuBar;
	JMenu menu;
	JMenuItem menuItem;
	/**
	 * Four slots, but setDesign fills only indices 0 to 2, so the last entry of getFap() stays
	 * null and any loop over it must allow for that.
	 */
	static FunktionsAusgabePanelgross[] fap = new FunktionsAusgabePanelgross[4];
	/**
	 * Shared structure whose curve lists feed the result panels; Graph also reads its length
	 * through getTrag() to decide which zero crossings to mark.
	 */
	static Tragwerk Trag0 = new Tragwerk();
	static Tragwerksanzeige ta1 = new Tragwerksanzeige();
	static Tragwerksanzeige ta2 = new Tragwerksanzeige();
	static Calculator calk = new Calculator();

	
	private void setDesign() {
				
		c = this.getContentPane();
		c.setBackground(Color.LIGHT_GRAY);

		jp = new JPanel(new GridLayout(2, 1));	//Hauptpanel mit zwei Zeilen, obere Zeile lastfall, untere Zeile Verlauf
		jp.setBackground(Color.GRAY);
		jp.setBorder(new EtchedBorder());
		
		jp1 = new JPanel(new GridLayout(1, 2));	// Panel fuer Tragwerkansicht mit 2 Grafiken/Lastfaelle 
		jp1.setBackground(Color.GRAY);
	
		ta1 = new Tragwerksanzeige("Lastfall1");
		jp1.add(ta1);
		ta2 = new Tragwerksanzeige("Lastfall2");
		jp1.add(ta2);
		
		jp.add(jp1);
		
		jp2 = new JPanel(new GridLayout(1, 3));  //Panel fuer Verlaeufe von Qkraft, M und N
		jp2.setBackground(Color.GRAY);

		// The integer picks which of Trag0's curve lists each panel receives; the paired graph
		// type sets its colour, blue for shear force, red for moment and green for normal force.
		fap[0] = new FunktionsAusgabePanelgross("Querkraft",
				Graph.Type.QUERKRAFT, Trag0.getDarVerlaufList(1));
		jp2.add(fap[0]);

		fap[1] = new FunktionsAusgabePanelgross("Moment", Graph.Type.MOMENT,
				Trag0.getDarVerlaufList(2));
		jp2.add(fap[1]);

		fap[2] = new FunktionsAusgabePanelgross("N-kraft",
				Graph.Type.NORMALKRAFT, Trag0.getDarVerlaufList(3));
		jp2.add(fap[2]);

		jp.add(jp2);
		// No constraint is given, so the JApplet content pane's default BorderLayout puts this
		// panel in the centre.
		c.add(jp);

		// jp is reused for the next panel; the previous one is already added to the content pane,
		// so reassigning the field does not remove it.
		jp = new JPanel();
		jp.setBackground(Color.LIGHT_GRAY);
		jp.setBorder(new EtchedBorder());
		jb = new JButton();
		jb.setText("Einzellast");
		jb.setActionCommand("Einzellast");
		jb.setName("Einzellast");
		jb.addActionListener(new RendadexButtonListener(Rendadex.Type.EINZELLAST,
				"Einzellast"));
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Linienlast");
		jb.setActionCommand("Linienlast");
		jb.setName("Linienlast");
		jb.addActionListener(new RendadexButtonListener(
				Rendadex.Type.FLAECHENLAST, "Flaechenlast"));
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Dreieckslast");
		jb.setActionCommand("Dreieckslast");
		jb.setName("Dreieckslast");
		jb.addActionListener(new RendadexButtonListener(
				Rendadex.Type.DREIECKSLAST, "Dreieckslast"));
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Trapezlast");
		jb.setActionCommand("Trapezlast");
		jb.setName("Trapezlast");
		jb.addActionListener(new RendadexButtonListener(
				Rendadex.Type.TRAPEZLAST, "Trapetzlast"));
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Moment");
		jb.setActionCommand("Moment");
		jb.setName("Moment");
		jb.addActionListener(new RendadexButtonListener(Rendadex.Type.MOMENT,
				"Moment"));
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("schräge Einzellast");
		jb.setActionCommand("schraege Einzellast");
		jb.setName("schraege Einzellast");
		jb.addActionListener(new RendadexButtonListener(
				Rendadex.Type.SEINZELLAST, "schraege Einzellast"));
		jp.add(jb);
		
		
		c.add(jp, BorderLayout.NORTH);
		

		jp = new JPanel();
		// One listener serves all six structure buttons, which it tells apart only by their action
		// commands Trag1 to Trag6.
		TragwerksButtonListener tL = new TragwerksButtonListener();
		jp.setBackground(Color.LIGHT_GRAY);
		jp.setBorder(new EtchedBorder());
		
		jb = new JButton();
		jb.setText("Tragwerk1");
		jb.setActionCommand("Trag1");
		jb.addActionListener(tL);
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Tragwerk2");
		jb.setActionCommand("Trag2");
		jb.addActionListener(tL);
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Tragwerk3");
		jb.setActionCommand("Trag3");
		jb.addActionListener(tL);
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Tragwerk4");
		jb.setActionCommand("Trag4");
		jb.addActionListener(tL);
		jp.add(jb);

		jb = new JButton();
		jb.setText("Tragwerk5");
		jb.setActionCommand("Trag5");
		jb.addActionListener(tL);
		jp.add(jb);
		
		jb = new JButton();
		jb.setText("Tragwerk6");
		jb.setActionCommand("Trag6");
		jb.addActionListener(tL);
		jp.add(jb);
		
		// An empty label of spaces acts as a spacer in the panel's flow layout, separating the
		// structure buttons from the buttons after it.
		jl = new JLabel();
		jl.setText("                       ");
		jp.add(jl);
		
		jb1 = new JButton();
		jb1.setText("Tragwerk ändern");
		jb1.setActionCommand("aendern");
		jb1.addActionListener(new TragwerksAenderungsButtonListener());
		jp.add(jb1);
		
		// Stored in a static field so that getJtbRes can give other code the toggle's current
		// state.
		jtb = new JToggleButton();
		jtb.setText("Resultierende anzeigen");
		jtb.setActionCommand("Resultierende");
		jtb.setName("Resultierende");
		jtb.addItemListener(new ResultierendeItemListener());
		jp.add(jtb);
		
		JButton aboutButton = new JButton(new aboutAction(
				"Info",
				"Informationen über dieses Programm anzeigen",
				null));
		jp.add(aboutButton);

		c.add(jp, BorderLayout.SOUTH);

	}

	/**
	 * Returns null for any index other than 1 or 2, so callers must pass only these two.
	 */
	public static Tragwerksanzeige getTa(int i) {
		if (i == 1)
			return ta1;
		else if (i == 2)
			return ta2;
		else
			return null;
	}

	public static FunktionsAusgabePanelgross[] getFap() {
		return fap;
	}

	public static JToggleButton getJtbRes() {
		return jtb;
	}

	/**
	 * Overrides the component's repaint without calling super, so it schedules no screen update
	 * itself. It first unregisters all paintables of both displays, so that registering again adds
	 * no duplicates. It then registers every support, every load and the structure itself, each
	 * with setZeichneRes(false), so resultants are turned off after every call.
	 */
	public void repaint() {

		this.getTa(1).getPdi().unregisterAllPaintables();
		this.getTa(2).getPdi().unregisterAllPaintables();

		for (int i = 0; i < this.getTa(1).getTrag().getAuflagerList().size(); i++) {
			this.getTa(1).getTrag().getAuflager(i).setZeichneRes(false);
			this.getTa(1).getPdi().registerPaintable(
					this.getTa(1).getTrag().getAuflager(i));
		}
		for (int i = 0; i < this.getTa(1).getTrag().getBelastungsList().size(); i++) {
			this.getTa(1).getTrag().getLast(i).setZeichneRes(false);
			this.getTa(1).getPdi().registerPaintable(
					this.getTa(1).getTrag().getLast(i));
		}
		this.getTa(1).getTrag().setZeichneRes(false);
		this.getTa(1).getPdi().registerPaintable(this.getTa(1).getTrag());

		for (int i = 0; i < this.getTa(2).getTrag().getAuflagerList().size(); i++) {
			this.getTa(2).getTrag().getAuflager(i).setZeichneRes(false);
			this.getTa(2).getPdi().registerPaintable(
					this.getTa(2).getTrag().getAuflager(i));
		}
		for (int i = 0; i < this.getTa(2).getTrag().getBelastungsList().size(); i++) {
			this.getTa(2).getTrag().getLast(i).setZeichneRes(false);
			this.getTa(2).getPdi().registerPaintable(
					this.getTa(2).getTrag().getLast(i));
		}
		this.getTa(2).getTrag().setZeichneRes(false);
		this.getTa(2).getPdi().registerPaintable(this.getTa(2).getTrag());

	}

	/**
	 * The applet container calls this, or main calls it directly. The three structures are set up
	 * and calculated before any component exists.
	 */
	public void init() {
		this.getTa(1).getTrag().setTragwerk(1);
		calk.calculateAll(this.getTa(1).getTrag());


		this.getTa(2).getTrag().setTragwerk(1);
		calk.calculateAll(this.getTa(2).getTrag());

		Trag0.setTragwerk(1);
		calk.calculateAll(Trag0);
		
		// The size is set before the panels are built and added.
		resize(1400, 800);
		setDesign();
		repaint();
		
	}

	public static Tragwerk getTrag() {
		return Trag0;
	}

	/**
	 * Runs the applet as a program, in a window of 1400x800 that ends the program when closed.
	 */
	public static void main(String[] args) {
		// Without an applet viewer, main calls init and start itself and then puts the applet into
		// a closing frame of the same size.
		MainFrame applet = new MainFrame();
		applet.init();
		applet.start();
		JFrame frame = new JFrame("Superpositionsprinzip");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		frame.setSize(1400, 800);
		frame.setVisible(true);
	}

}

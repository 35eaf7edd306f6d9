/*
 * Modal Swing dialog that builds one load of a given Rendadex.Type from sliders, previews it live
 * and, on confirmation, adds it to the main Trag and to the Trag of the selected Lastfall.
 * setDesign lays out only the sliders that type needs, and setListeners wires them. On each
 * change, setLast rebuilds the shared field last from the slider values and calls updateFaps.
 * updateFaps adds last to each relevant Trag, recalculates with calk, pushes the curves into the
 * Fap panels, then removes it again. The constructor must call setDesign before setListeners,
 * because setDesign replaces the radio button instances that the listeners attach to.
 */
package design;

import rendadex.Rendadex;
import rendadex.Dreieckslast;
import rendadex.Einzellast;
import rendadex.Flaechenlast;
import rendadex.Moment;
import rendadex.SEinzellast;
import rendadex.Trapezlast;

import zendabex.Calculator;
import zendabex.MainFrame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BelastungsEingabeDialog extends JDialog{

	// TODO: Testen des upzudatendene Faps(vor allem TaFaps)
	private static final long serialVersionUID = 1L;
	/**
	 * One Calculator shared by every listener; each use recalculates a whole Trag before its
	 * curves are read back.
	 */
	private Calculator calk = new Calculator();
	/**
	 * Current candidate load, replaced by each setLast call; the paint registry is handed this
	 * reference, so the old object must be unregistered before setLast replaces it.
	 */
	private Rendadex last;
	private Rendadex.Type type;

	Container c;
	JPanel jp1;
	JPanel jp2;
	JPanel jp3;

	ButtonGroup bg = new ButtonGroup();
	JRadioButton rbY = new JRadioButton();
	JRadioButton rbX = new JRadioButton();

	ButtonGroup bg1 = new ButtonGroup();
	JRadioButton Lastfall1 = new JRadioButton();
	JRadioButton Lastfall2 = new JRadioButton();

	JLabel label1 = new JLabel("Position(in m):");
	/**
	 * Upper bound is MainFrame.getTrag().getLaenge() truncated to int and read once when the
	 * dialog is built; later length changes do not reach this slider.
	 */
	JSlider AnfangsPos = new JSlider(0,(int) MainFrame.getTrag().getLaenge(),0);
	JLabel AnfangsPosAktuell = new JLabel();

	JLabel label2 = new JLabel("Anfangswert(in N/m)   :");
	/**
	 * Symmetric range around zero, so the sign of the value carries the load's direction; zero is
	 * treated as "not set" by the add button's validation.
	 */
	JSlider AnfangsWert = new JSlider(-1000, 1000, 0);
	JLabel AnfangsWertAktuell = new JLabel();

	JLabel label3 = new JLabel("Position (in m):");
	JSlider EndPos = new JSlider(0,(int) MainFrame.getTrag().getLaenge(),0);
	JLabel EndPosAktuell = new JLabel();

	JLabel label4 = new JLabel("Endwert(in N/m):");
	JSlider EndWert = new JSlider(-1000,1000,0);
	JLabel EndWertAktuell = new JLabel();

	JLabel label5 = new JLabel("Winkel (in°):");
	JSlider Winkel = new JSlider(0,360,0);
	JLabel WinkelAktuell = new JLabel();

	JLabel label6 = new JLabel("Betrag (in N):");
	JSlider Betrag = new JSlider(0,1000,0);
	JLabel BetragAktuell = new JLabel();

	JLabel leeresTextfeld = new JLabel();

	JButton jb = new JButton("Hinzufügen");
	JButton jb2 = new JButton("Schließen");


	/**
	 * Steps run in a fixed order: build the widgets, attach listeners to them, then create and
	 * preview the first load. Because the dialog is modal, setVisible(true) blocks the caller
	 * until one of the two buttons hides the dialog.
	 */
	public BelastungsEingabeDialog(Rendadex.Type type, String title) {

		this.type = type;
		setDesign(type);
		setListeners();
		setLast();

		setTitle(title);
		setModal(true);
		setSize(400,250);
		setLocation(300, 80);
		// pack() after setSize resizes the window to the layout's preferred size, so the 400x250
		// size does not last.
		pack();
		// The window's close control is ignored, so the dialog can only be left through the
		// Schließen button, whose listener recalculates and unregisters the preview.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setVisible(true);
	}

	private void setDesign(Rendadex.Type type) {


		c = getContentPane();
		jp1 = new JPanel();
		// This placeholder panel is added to CENTER first; each case below adds a freshly sized
		// panel to CENTER, and BorderLayout keeps only the last component added to a region.
		jp2 = new JPanel(new GridLayout(4,3));
		jp3 = new JPanel();

		// These assignments replace the instances created at the field declarations, so only these
		// new buttons are in the groups, visible, and reached by setListeners.
		Lastfall1 = new JRadioButton("Lastfall1",true);
		bg1.add(Lastfall1);
		jp1.add(Lastfall1);

		Lastfall2 = new JRadioButton("Lastfall2");
		bg1.add(Lastfall2);
		jp1.add(Lastfall2);

		rbX = new JRadioButton("Rendadex als Normalkraft");
		bg.add(rbX);
		jp1.add(rbX);

		rbY = new JRadioButton("Rendadex als Querkraft",true);
		bg.add(rbY);
		jp1.add(rbY);

		jp3.add(jb);
		jp3.add(jb2);



		c.add(jp1, BorderLayout.NORTH);
		c.add(jp2, BorderLayout.CENTER);
		c.add(jp3, BorderLayout.SOUTH);



		switch(type){
			case EINZELLAST:
				jp2 = new JPanel(new GridLayout(2,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label2);
				jp2.add(AnfangsWert);
				jp2.add(AnfangsWertAktuell);

				// label2 is shared between types, so its unit text is set per case here rather
				// than at declaration.
				label2.setText("Wert(in N)");

				c.add(jp1, BorderLayout.NORTH);

				break;
			case FLAECHENLAST:
				jp2 = new JPanel(new GridLayout(3,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label3);
				jp2.add(EndPos);
				jp2.add(EndPosAktuell);
				jp2.add(label2);
				jp2.add(AnfangsWert);
				jp2.add(AnfangsWertAktuell);

				label2.setText("Wert(in N/m)");

				c.add(jp1, BorderLayout.NORTH);
				break;
			case DREIECKSLAST:
				jp2 = new JPanel(new GridLayout(3,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label3);
				jp2.add(EndPos);
				jp2.add(EndPosAktuell);
				jp2.add(label4);
				jp2.add(EndWert);
				jp2.add(EndWertAktuell);

				c.add(jp1, BorderLayout.NORTH);
				break;
			case TRAPEZLAST:
				jp2 = new JPanel(new GridLayout(4,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label3);
				jp2.add(EndPos);
				jp2.add(EndPosAktuell);
				jp2.add(label2);
				jp2.add(AnfangsWert);
				jp2.add(AnfangsWertAktuell);
				jp2.add(label4);
				jp2.add(EndWert);
				jp2.add(EndWertAktuell);

				c.add(jp1, BorderLayout.NORTH);
				break;
			case MOMENT:
				jp2 = new JPanel(new GridLayout(2,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label2);
				jp2.add(AnfangsWert);
				jp2.add(AnfangsWertAktuell);

				label2.setText("Wert(in Nm)");

				// With the direction buttons hidden, rbY keeps its initial selection, so setLast
				// takes the rbY branch for this type.
				rbY.setVisible(false);
				rbX.setVisible(false);
				break;
			case SEINZELLAST:
				jp2 = new JPanel(new GridLayout(3,3));
				c.add(jp2, BorderLayout.CENTER);
				jp2.add(label1);
				jp2.add(AnfangsPos);
				jp2.add(AnfangsPosAktuell);
				jp2.add(label6);
				jp2.add(Betrag);
				jp2.add(BetragAktuell);
				jp2.add(label5);
				jp2.add(Winkel);
				jp2.add(WinkelAktuell);

				rbY.setVisible(false);
				rbX.setVisible(false);
				break;
			// For any other type, no sliders are added and last starts as a default Flaechenlast.
			default:
				last = new Flaechenlast();
				break;

		}

	}


	private void setListeners() {
        // TODO: extract sliderListener
        ChangeListener sliderListener = new ChangeListener() {
            public void stateChanged(ChangeEvent ce) {
				if(Lastfall1.isSelected()){
					MainFrame.getTa(1).getPdi().unregisterPaintable(last);
					setLast();
					MainFrame.getTa(1).getPdi().registerPaintable(last);
				}
				if(Lastfall2.isSelected()){
					MainFrame.getTa(2).getPdi().unregisterPaintable(last);
					setLast();
					MainFrame.getTa(2).getPdi().registerPaintable(last);
				}
            }
        };

        // TODO: extract itemListener
        ItemListener lastfall1Listener = new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {

				if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
					setLast();
					MainFrame.getTa(1).getPdi().registerPaintable(last);
				}
				// On leaving this Lastfall, drop the preview drawing and recalculate its Trag,
				// which no longer holds the candidate, to restore its three curves. setLast then
				// previews on the newly selected side.
				if (itemEvent.getStateChange() == ItemEvent.DESELECTED) {
					MainFrame.getTa(1).getPdi().unregisterPaintable(last);

					calk.calculateAll(MainFrame.getTa(1).getTrag());
					for (int i=0;i < 3;i++){
						MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(1).getTrag().getDarVerlaufList(i+1));
					}
					setLast();
				}
            }
        };

        ItemListener lastfall2Listener = new ItemListener() {
            public void itemStateChanged(ItemEvent itemEvent) {

				if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
					setLast();
					MainFrame.getTa(2).getPdi().registerPaintable(last);
				}
				if (itemEvent.getStateChange() == ItemEvent.DESELECTED) {
					MainFrame.getTa(2).getPdi().unregisterPaintable(last);
					calk.calculateAll(MainFrame.getTa(2).getTrag());
					for (int i=0;i < 3;i++){
						MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(2).getTrag().getDarVerlaufList(i+1));
					}
					setLast();
				}
            }
        };

        // TODO: extract addListener
        ActionListener addListener = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
				// each clause is true when the load of its type has invalid input
				if((last.getType() != Rendadex.Type.MOMENT)&&
				   ((last.getType() != Rendadex.Type.EINZELLAST) || (AnfangsWert.getValue() == 0))&&
				   ((last.getType() != Rendadex.Type.FLAECHENLAST) || (AnfangsWert.getValue() == 0) || (AnfangsPos.getValue() == EndPos.getValue()))&&
				   ((last.getType() != Rendadex.Type.TRAPEZLAST) || (EndWert.getValue() == 0) || (AnfangsWert.getValue() == 0) || (Math.signum(AnfangsWert.getValue()) != Math.signum(EndWert.getValue())) || (AnfangsPos.getValue() == EndPos.getValue()))&&
				   ((last.getType() != Rendadex.Type.DREIECKSLAST) || (EndWert.getValue() == 0) || (AnfangsPos.getValue() == EndPos.getValue()))&&
				   ((last.getType() != Rendadex.Type.SEINZELLAST) || (Betrag.getValue() == 0) || (Winkel.getValue() == 0))){

					// Reached only when the current type's input is rejected. A TRAPEZLAST with
					// AnfangsWert 200 and EndWert -100 has signa 1 and -1, so it ends here with
					// the sign message. A MOMENT is never rejected, because its clause is false
					// from the start. Each message overwrites a value label until the next setLast
					// rewrites it.
					if((EndWert.isEnabled()) && (EndWert.getValue() == 0))
						EndWertAktuell.setText("Bitte Wert einstellen");
					if((AnfangsWert.isEnabled()) && (AnfangsWert.getValue() == 0))
						AnfangsWertAktuell.setText("Bitte Wert einstellen");
					// Equal start and end positions matter only for loads that span a range, so
					// MOMENT and EINZELLAST are excluded.
					if((AnfangsPos.isEnabled()) && (AnfangsPos.getValue() == EndPos.getValue())
								 && (last.getType() != Rendadex.Type.MOMENT) && (last.getType() != Rendadex.Type.EINZELLAST))
						AnfangsPosAktuell.setText("Gleicher Start- und Endwert");
					if((last.getType() == Rendadex.Type.TRAPEZLAST) && (Math.signum(AnfangsWert.getValue()) != Math.signum(EndWert.getValue())))
						AnfangsWertAktuell.setText("Bitte Werte mit gleichen Vorzeichen");
					if((last.getType() == Rendadex.Type.SEINZELLAST) && (Betrag.getValue() == 0))
						BetragAktuell.setText("Bitte Wert einstellen");
					if((last.getType() == Rendadex.Type.SEINZELLAST) && (Winkel.getValue() == 0))
						WinkelAktuell.setText("Bitte Wert einstellen");
				}
				else{
					// Commits the load permanently: unlike updateFaps, nothing removes it
					// afterwards. Each affected Trag is recalculated and its three curves, lists 1
					// to 3, are pushed into the panels.
					MainFrame.getTrag().addLast(last);
					calk.calculateAll(MainFrame.getTrag());
					for (int i=0;i < 3;i++){
						MainFrame.getFap()[i].setFunktionsAusgabePanel(MainFrame.getTrag().getDarVerlaufList(i+1));
					}
					if(Lastfall1.isSelected()){
						MainFrame.getTa(1).getTrag().addLast(last);
						calk.calculateAll(MainFrame.getTa(1).getTrag());
						for (int i=0;i < 3;i++){
							MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(1).getTrag().getDarVerlaufList(i+1));
						}
					}
					if(Lastfall2.isSelected()){
						MainFrame.getTa(2).getTrag().addLast(last);
						calk.calculateAll(MainFrame.getTa(2).getTrag());
						for (int i=0;i < 3;i++){
							MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(2).getTrag().getDarVerlaufList(i+1));
						}
					}
					// Hiding the modal dialog returns control to the code that constructed it; the
					// registered paintable stays in place.
					setVisible(false);
				}
            }
        };

        // TODO: extract closeListener
        ActionListener closeListener = new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
				// The preview was removed from each Trag by updateFaps, so recalculating here
				// restores the curves without the unconfirmed load.
				calk.calculateAll(MainFrame.getTrag());
				for (int i=0;i < 3;i++){
					MainFrame.getFap()[i].setFunktionsAusgabePanel(MainFrame.getTrag().getDarVerlaufList(i+1));
				}

				calk.calculateAll(MainFrame.getTa(1).getTrag());
				for (int i=0;i < 3;i++){
					MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(1).getTrag().getDarVerlaufList(i+1));
				}
				// Unregistering on both sides covers whichever Lastfall currently shows the
				// preview.
				MainFrame.getTa(1).getPdi().unregisterPaintable(last);

				calk.calculateAll(MainFrame.getTa(2).getTrag());
				for (int i=0;i < 3;i++){
					MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(2).getTrag().getDarVerlaufList(i+1));
				}
				MainFrame.getTa(2).getPdi().unregisterPaintable(last);
				setVisible(false);
            }
        };

		// One shared listener serves all sliders, so any slider move rebuilds the whole load.
		AnfangsPos.addChangeListener(sliderListener);
		AnfangsWert.addChangeListener(sliderListener);
		EndPos.addChangeListener(sliderListener);
		EndWert.addChangeListener(sliderListener);
		Winkel.addChangeListener(sliderListener);
		Betrag.addChangeListener(sliderListener);
		// A radio button's ChangeListener also fires on rollover and press, not just selection, so
		// hovering over these buttons reruns the preview.
		rbY.addChangeListener(sliderListener);
		rbX.addChangeListener(sliderListener);
		Lastfall1.addItemListener(lastfall1Listener);
		Lastfall2.addItemListener(lastfall2Listener);
		jb.addActionListener(addListener);
		jb2.addActionListener(closeListener);
	}

	private void setLast() {

		// Positions are shown divided by 100, so a slider value of 250 is labelled "2.5"; the raw
		// values are passed to the load constructors below.
		AnfangsPosAktuell.setText(String.valueOf(AnfangsPos.getValue()/100.0));
		AnfangsWertAktuell.setText(String.valueOf(AnfangsWert.getValue()));
		EndPosAktuell.setText(String.valueOf(EndPos.getValue()/100.0));
		EndWertAktuell.setText(String.valueOf(EndWert.getValue()));
		WinkelAktuell.setText(String.valueOf(Winkel.getValue()));
		BetragAktuell.setText(String.valueOf(Betrag.getValue()));


		// rbX places the value in the first component slot and zero in the second. For example, a
		// FLAECHENLAST with AnfangsWert 500 becomes Flaechenlast(pos, end, 5.0, 0.0).
		if (rbX.isSelected()){
			switch(type){
				case EINZELLAST:
					last = new Einzellast(AnfangsPos.getValue(),AnfangsWert.getValue(),0.0);
					updateFaps();
					return;
				case FLAECHENLAST:
					last = new Flaechenlast(AnfangsPos.getValue(),EndPos.getValue(),AnfangsWert.getValue()/100.0,0.0);
					updateFaps();
					return;
				case DREIECKSLAST:
					last = new Dreieckslast(AnfangsPos.getValue(),EndPos.getValue(),EndWert.getValue()/100.0,0.0);
					updateFaps();
					return;
				case TRAPEZLAST:
					last = new Trapezlast(AnfangsPos.getValue(),EndPos.getValue(),AnfangsWert.getValue()/100.0,0.0,EndWert.getValue()/100.0,0.0);
					updateFaps();
					return;
				case MOMENT:
					// Moment scales the other way: AnfangsWert 5 becomes 500.0. It ignores the
					// rbX/rbY choice, since both branches build it the same way.
					last = new Moment(AnfangsWert.getValue()*100.0,AnfangsPos.getValue());
					updateFaps();
					return;
				case SEINZELLAST:
					// No new object is built for this type here; the previous last is previewed
					// again.
					updateFaps();
					return;
				// Unknown types get an empty Flaechenlast without a preview, and control falls
				// through to the rbY check.
				default:
					last = new Flaechenlast();
					break;
			}
		}

		// The two buttons share a ButtonGroup, so at most one of the branches returns a new
		// preview.
		if (rbY.isSelected()){
			switch(type){
				case EINZELLAST:
					last = new Einzellast(AnfangsPos.getValue(),0.0,AnfangsWert.getValue());
					updateFaps();
					return;
				case FLAECHENLAST:
					last = new Flaechenlast(AnfangsPos.getValue(),EndPos.getValue(),0.0,AnfangsWert.getValue()/100.0);
					updateFaps();
					return;
				case DREIECKSLAST:
					last = new Dreieckslast(AnfangsPos.getValue(),EndPos.getValue(),0.0,EndWert.getValue()/100.0);
					updateFaps();
					return;
				case TRAPEZLAST:
					last = new Trapezlast(AnfangsPos.getValue(),EndPos.getValue(),0.0,AnfangsWert.getValue()/100.0,0.0,EndWert.getValue()/100.0);
					updateFaps();
					return;
				case MOMENT:
					last = new Moment(AnfangsWert.getValue()*100.0,AnfangsPos.getValue());
					updateFaps();
					return;
				case SEINZELLAST:
					// Built from position, zero, magnitude and angle; EndPos and the value sliders
					// are not used for this type.
					last = new SEinzellast(AnfangsPos.getValue(),0.0,Betrag.getValue(),Winkel.getValue());
					updateFaps();
					return;
				default:
					last = new Flaechenlast();
					break;
			}
		}

	}
	// TODO: This isn't the best name for this method, is it?
	private void updateFaps(){
		// Preview without committing: add last, recalculate, copy curves 1 to 3 into the three
		// panels, then remove it so the Trag holds what it held before.
		MainFrame.getTrag().addLast(last);
		calk.calculateAll(MainFrame.getTrag());
		for (int i=0;i < 3;i++){
			MainFrame.getFap()[i].setFunktionsAusgabePanel(MainFrame.getTrag().getDarVerlaufList(i+1));
		}
		// This removal is what keeps slider changes from piling up loads; only the add button's
		// listener adds without removing.
		MainFrame.getTrag().removeLast(last);

		// Each selected Lastfall repeats the same add, calculate, copy, remove sequence on its own
		// Trag and panels.
		if(Lastfall1.isSelected()){
			MainFrame.getTa(1).getTrag().addLast(last);
			calk.calculateAll(MainFrame.getTa(1).getTrag());
			for (int i=0;i < 3;i++){
				MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(1).getTrag().getDarVerlaufList(i+1));
			}
			MainFrame.getTa(1).getTrag().removeLast(last);
		}
		if(Lastfall2.isSelected()){
			MainFrame.getTa(2).getTrag().addLast(last);
			calk.calculateAll(MainFrame.getTa(2).getTrag());
			for (int i=0;i < 3;i++){
				MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(2).getTrag().getDarVerlaufList(i+1));
			}
			MainFrame.getTa(2).getTrag().removeLast(last);
		}
	}

}

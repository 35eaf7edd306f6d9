/*
 * Builds one result row: a name label and an "Anz." toggle in the left column, and in the right
 * column a small PaintDeviceImpl showing a graph that Calculator computes from a DarPelvivo list
 * with factor 0.6. reset() creates the components; the full constructor calls it first, then
 * builds the graph, registers it on pdi2 and attaches the toggle listener.
 * setFunktionsAusgabePanel swaps in a new graph, both on pdi2 and, while the toggle is selected,
 * on the main drawing of the Tragwerksanzeige returned by MainFrame.getTa(activatedPdi). The
 * toggle listener reads the graph field when each event fires, so it always uses the graph most
 * recently assigned.
 */
package design;

import pelvivo.DarPelvivo;
import pelvivo.Graph;

import zendabex.Calculator;
import zendabex.MainFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;

import painting.PaintDeviceImpl;

/**
 * One result row: a name label and the "Anz." toggle on the left, and on the right a small drawing
 * of one graph computed from the given DarPelvivo list.
 */
public class FunktionsAusgabePanel extends JPanel{
	
	private static final long serialVersionUID = 1L;
	private PaintDeviceImpl pdi2;
	private JLabel jl,jl2;
	private JToggleButton jtb;
	/**
	 * Each panel holds its own Calculator, which is used only to build this row's graph.
	 */
	private Calculator calk = new Calculator();
	/**
	 * Starts as an empty Graph, so getGraph() never returns null for a panel built with the no-arg
	 * constructor.
	 */
	private Graph graph = new Graph();
	/**
	 * Only NORMALKRAFT is routed to createGraphNormalkraft. Every other value, including null from
	 * the no-arg constructor, goes to createGraph.
	 */
	private Graph.Type type;
	/**
	 * Index handed to MainFrame.getTa to find the display whose main drawing this toggle controls.
	 */
	private int activatedPdi;
	
	/**
	 * Builds only the layout. No graph is registered and no listener is attached.
	 */
	public FunktionsAusgabePanel(){
		reset();
	}
	
	public FunktionsAusgabePanel(String name, Graph.Type type, int activatedPdi, ArrayList<DarPelvivo> dar){
		// Must come first: jl, jtb and pdi2 are created in reset(), so the calls below would
		// otherwise hit null fields.
		this();
		this.type = type;
		this.activatedPdi = activatedPdi;
		jl.setText(name);
		jl.setName("Label"+name);
		if(type==Graph.Type.NORMALKRAFT){
			// The same factor 0.6 is passed again in setFunktionsAusgabePanel, so a rebuilt graph
			// is computed the same way as the first.
			graph = calk.createGraphNormalkraft(dar, 0.6, type);
		}
		else{
			graph = calk.createGraph(dar, 0.6, type);
		}
		pdi2.registerPaintable(graph);
		pdi2.setName("pdi2"+name);
		this.setListeners();
	}
	
	public void setFunktionsAusgabePanel(ArrayList<DarPelvivo> dar){
		// The old graph is unregistered while its reference is still held. Once graph is
		// reassigned, it could no longer be removed from pdi2, or from the main drawing that a
		// selected toggle shows it on.
		pdi2.unregisterPaintable(graph);
		if(jtb.isSelected()){
			MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(graph);
		}
		if(type==Graph.Type.NORMALKRAFT){
			graph = calk.createGraphNormalkraft(dar, 0.6, type);
		}
		else{
			graph = calk.createGraph(dar, 0.6, type);
		}
		pdi2.registerPaintable(graph);
		// Registering again keeps a selected toggle showing the new graph, not an empty main
		// drawing.
		if(jtb.isSelected()){
			MainFrame.getTa(activatedPdi).getPdi().registerPaintable(graph);
		}
	}
	private void setListeners(){
		
		ItemListener itl1 = new ItemListener(){
			public void itemStateChanged(ItemEvent e){
				// On select, the graph is added to the main drawing and the Tragwerk and its
				// resultants are removed. Each load and support is then unregistered, switched to
				// draw results, and registered again.
				if(e.getStateChange()==ItemEvent.SELECTED){
					MainFrame.getTa(activatedPdi).getPdi().registerPaintable(graph);
					MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(MainFrame.getTa(activatedPdi).getTrag());
					for(int i=0; i<MainFrame.getTa(activatedPdi).getTrag().getResultierendeList().size();i++){
						MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(MainFrame.getTa(activatedPdi).getTrag().getResultierende(i));
					}
					
					for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getBelastungsList().size();i++){
						MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(MainFrame.getTa(activatedPdi).getTrag().getLast(i));
						MainFrame.getTa(activatedPdi).getTrag().getLast(i).setZeichneRes(true);
						MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getLast(i));
					}
					for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getAuflagerList().size();i++){
						MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(MainFrame.getTa(activatedPdi).getTrag().getAuflager(i));
						MainFrame.getTa(activatedPdi).getTrag().getAuflager(i).setZeichneRes(true);
						MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getAuflager(i));
					}
				}
				// On deselect, only this graph leaves the main drawing, unless all three toggles
				// of the display are now off.
				if(e.getStateChange()==ItemEvent.DESELECTED){
					MainFrame.getTa(activatedPdi).getPdi().unregisterPaintable(graph);
					// The three panels of the same display include this one, whose toggle already
					// reads deselected when the event fires.
					if(!MainFrame.getTa(activatedPdi).getFap(0).getJtb().isSelected() && !MainFrame.getTa(activatedPdi).getFap(1).getJtb().isSelected() && !MainFrame.getTa(activatedPdi).getFap(2).getJtb().isSelected()){
						// Clearing everything is safe here because no graph of this display is
						// still selected. The structure is then rebuilt from scratch.
						MainFrame.getTa(activatedPdi).getPdi().unregisterAllPaintables();
						// The two branches exclude each other. Both register the Tragwerk, its
						// loads and its supports, and differ only in the result flag, which
						// follows MainFrame.getJtbRes().
						if(!MainFrame.getJtbRes().isSelected()){
						MainFrame.getTa(activatedPdi).getTrag().setZeichneRes(false);
						MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag());
						for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getBelastungsList().size();i++){
							MainFrame.getTa(activatedPdi).getTrag().getLast(i).setZeichneRes(false);
							MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getLast(i));
						}
						for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getAuflagerList().size();i++){
							MainFrame.getTa(activatedPdi).getTrag().getAuflager(i).setZeichneRes(false);
							MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getAuflager(i));
						}
						}
						if(MainFrame.getJtbRes().isSelected()){
							MainFrame.getTa(activatedPdi).getTrag().setZeichneRes(true);
							MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag());
							for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getBelastungsList().size();i++){
								MainFrame.getTa(activatedPdi).getTrag().getLast(i).setZeichneRes(true);
								MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getLast(i));
							}
							for(int i=0;i<MainFrame.getTa(activatedPdi).getTrag().getAuflagerList().size();i++){
								MainFrame.getTa(activatedPdi).getTrag().getAuflager(i).setZeichneRes(true);
								MainFrame.getTa(activatedPdi).getPdi().registerPaintable(MainFrame.getTa(activatedPdi).getTrag().getAuflager(i));
							}
						}

					}
				}
				
			}
		};
		jtb.addItemListener(itl1);
	}
	/**
	 * Grid layout: column 1 holds the name label in row 1 and the toggle in row 2. Column 2 holds
	 * the heading label and, below it, the drawing.
	 */
	public void reset(){
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.LIGHT_GRAY);
		this.setBorder(new EtchedBorder());
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 1;
		
		jl = new JLabel("");
		jl.setFont(new Font("Helvetica", Font.BOLD, 12));
		this.add(jl,c);
		
		c.gridy = 2;
		jtb = new JToggleButton();
		jtb.setText("Anz.");
		jtb.setActionCommand("Anz.");
		jtb.setName("Anz.");
		this.add(jtb,c);
		
		
		/*************************************************
		 * 				JLabel für Gesamtverlauf		 *
		 * 				Name des Panels jetzt jl2		 *
		 *************************************************/
		c.gridx = 2;
		c.gridy = 1;
		jl2 = new JLabel("*******************Verlauf*****************");
		jl2.setFont(new Font("Helvetica", Font.BOLD, 12));
		this.add(jl2,c);
		
		c.gridx = 2;
		c.gridy = 2;
		// Only the drawing has weights, so it takes all extra space while column 1 keeps its
		// preferred width.
		c.gridwidth=2;
		c.weightx=1.0;
		c.weighty=1.0;
		// The drawing spans down to the last row.
		c.gridheight=GridBagConstraints.REMAINDER;
		c.fill=GridBagConstraints.BOTH;

		pdi2 = new PaintDeviceImpl();
		// Scale 0.4 with the origin at the left middle, 12 pixels in from the edge and the Y axis
		// mirrored. The larger panel uses 0.7 and 25.
		pdi2.setScaleFactor(0.4);
		pdi2.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
		pdi2.setOriginHAlignment(PaintDeviceImpl.HAlignment.LEFT);
		pdi2.setMirrorY(true);
		pdi2.setOriginMargin(new Point(12, 0));
		this.add(pdi2,c);

	}
	/**
	 * A new Graph object replaces this one on every setFunktionsAusgabePanel call, so callers
	 * should not keep an old reference.
	 */
	public Graph getGraph() {
		return graph;
	}
	
	/**
	 * Read by the toggle listeners of sibling panels when they check whether all three toggles are
	 * off.
	 */
	public JToggleButton getJtb(){
		return jtb;
	}
}

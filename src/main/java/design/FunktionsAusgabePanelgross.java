/*
 * Shows one combined graph on a larger scale: a name label, the heading "addierter Verlauf" and a
 * PaintDeviceImpl beneath them. It has no toggle and no link to the main drawing. The graph is
 * built by Calculator with factor 1.1, and only NORMALKRAFT goes through createGraphNormalkraft.
 * setFunktionsAusgabePanel unregisters the old graph from pdi2 before replacing it, so the drawing
 * only ever holds the current graph.
 */
package design;

import pelvivo.DarPelvivo;
import pelvivo.Graph;

import zendabex.Calculator;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import painting.PaintDeviceImpl;

public class FunktionsAusgabePanelgross extends JPanel{
	
	private static final long serialVersionUID = 1L;
	private PaintDeviceImpl pdi2;
	private JLabel jl,jl2;
	private Calculator calk = new Calculator();
	private Graph graph = new Graph();
	private Graph.Type type;
	
	public FunktionsAusgabePanelgross(){
		reset();
	}
	
	public FunktionsAusgabePanelgross(String name,Graph.Type type, ArrayList<DarPelvivo> dar){
		// reset() must run first, because it creates jl and pdi2.
		this();
		this.type = type;
		jl.setText(name);
		jl.setName("Label"+name);
		if(type==Graph.Type.NORMALKRAFT){
			graph = calk.createGraphNormalkraft(dar, 1.1, type);
		}
		else{
			graph = calk.createGraph(dar, 1.1, type);
		}
		pdi2.registerPaintable(graph);
		pdi2.setName("pdi2"+name);
	}
	
	public void setFunktionsAusgabePanel(ArrayList<DarPelvivo> dar){
		// Unregisters while the old reference is still held. After reassignment the old graph
		// could not be removed.
		pdi2.unregisterPaintable(graph);
		if(type==Graph.Type.NORMALKRAFT){
			graph = calk.createGraphNormalkraft(dar, 1.1, type);
		}
		else{
			graph = calk.createGraph(dar, 1.1, type);
		}
		pdi2.registerPaintable(graph);
	}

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
		
		/*************************************************
		 * 				JLabel für Gesamtverlauf		 *
		 * 				Name des Panels jetzt jl2		 *
		 *************************************************/
		c.gridx = 2;
		c.gridy = 1;
		jl2 = new JLabel("addierter Verlauf");
		jl2.setFont(new Font("Helvetica", Font.BOLD, 12));
		this.add(jl2,c);
		
		// Unlike the small panel, the drawing starts in column 1 and spans both columns below the
		// two labels, and REMAINDER lets it fill the remaining rows.
		c.gridx = 1;
		c.gridy = 2;
		c.gridwidth=2;
		c.weightx=1.0;
		c.weighty=1.0;
		c.gridheight=GridBagConstraints.REMAINDER;
		c.fill=GridBagConstraints.BOTH;

		pdi2 = new PaintDeviceImpl();
		// Scale 0.7 and a 25-pixel origin margin draw the graph larger than in the 0.4-scale row
		// panel.
		pdi2.setScaleFactor(0.7);
		pdi2.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
		pdi2.setOriginHAlignment(PaintDeviceImpl.HAlignment.LEFT);
		pdi2.setMirrorY(true);
		pdi2.setOriginMargin(new Point(25, 0));
		this.add(pdi2,c);

	}
	public Graph getGraph() {
		return graph;
	}
}

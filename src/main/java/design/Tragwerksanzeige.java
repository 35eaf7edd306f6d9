/*
 * Displays one structure: a header label, three stacked FunktionsAusgabePanel rows for Querkraft,
 * Moment and N-kraft, and a large PaintDeviceImpl on the right. reset() loads structure 1 into its
 * own Tragwerk and runs calculateAll before the rows read their result lists. reset() registers
 * nothing on pdi. The rows' toggle listeners fill it, reaching this object back through
 * MainFrame.getTa(activatedPdi).
 */
package design;

import pelvivo.Graph;

import zendabex.Calculator;
import zendabex.Tragwerk;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import painting.PaintDeviceImpl;

public class Tragwerksanzeige extends JPanel{
	private static final long serialVersionUID = 1L;
	/**
	 * Shared by all instances and incremented once per construction.
	 */
	private static int iAnzahl = 0;
	private FunktionsAusgabePanel fap[] = new FunktionsAusgabePanel[3];
	private Tragwerk Trag = new Tragwerk();
	private Calculator calk = new Calculator();
	private PaintDeviceImpl pdi;
	private int activatedPdi=1;
	private JLabel jl;
	private JPanel jp;
	
	public Tragwerksanzeige(){
		this.jl = new JLabel();
		iAnzahl++;
		// Set from the counter after the increment, so the first instance gets -1, the second 0
		// and the third 1.
		activatedPdi=iAnzahl-2;
		
		// Must follow the assignment above, because reset() passes activatedPdi to the three rows.
		reset();
		
	}
	public Tragwerksanzeige(String name){
		this();
		// jl here is the label that reset() created and added, so the text is shown.
		jl.setText(name);
	}
	/**
	 * Returns null for any index other than 0, 1 or 2.
	 */
	public FunktionsAusgabePanel getFap(int i){
		if(i==0){
			return fap[0];
		}else if(i==1){
			return fap[1];
		}
		else if(i==2){
			return fap[2];
		}
		else return null;
	}
	public PaintDeviceImpl getPdi() {
		return pdi;
	}
	public void reset(){
		Trag.setTragwerk(1);
		// Runs before getDarVerlaufList(1), (2) and (3) are read for the three rows below.
		calk.calculateAll(Trag);
		
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.LIGHT_GRAY);
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 1;
		jl = new JLabel("");
		jl.setBorder(new EtchedBorder());
		jl.setFont(new Font("Helvetica", Font.BOLD, 12));
		this.add(jl,c);
		
		
		
		/*************************************************
		 * 				FunktionsAusgabePanel			 *
		 * 				Name des Panels jetzt fap		 *
		 *************************************************/
		c.gridx = 1;
		c.gridy = 2;
		c.gridheight=GridBagConstraints.REMAINDER;
		c.fill=GridBagConstraints.BOTH;
		jp = new JPanel(new GridLayout(3,1));
		jp.setBackground(Color.LIGHT_GRAY);
		fap[0] = new FunktionsAusgabePanel("Querkraft", Graph.Type.QUERKRAFT, activatedPdi, Trag.getDarVerlaufList(1));
		jp.add(fap[0]);
		fap[1] = new FunktionsAusgabePanel("Moment", Graph.Type.MOMENT, activatedPdi, Trag.getDarVerlaufList(2));
		jp.add(fap[1]);
		fap[2] = new FunktionsAusgabePanel("N-kraft", Graph.Type.NORMALKRAFT, activatedPdi, Trag.getDarVerlaufList(3));
		jp.add(fap[2]);
		this.add(jp,c);
		
		
		/*************************************************
		 * 				PaintDeviceImpl					 *
		 * 				Name des Panels jetzt pdi		 *
		 *************************************************/
		c.gridx = 2;
		c.gridy = 1;
		c.gridwidth=2;
		c.weightx=1.0;
		c.weighty=1.0;
		c.gridheight=GridBagConstraints.REMAINDER;
		c.fill=GridBagConstraints.BOTH;

		pdi=new PaintDeviceImpl();
		pdi.setScaleFactor(0.55);
		pdi.setMirrorY(true);
		pdi.setOriginVAlignment(PaintDeviceImpl.VAlignment.MIDDLE);
		pdi.setOriginHAlignment(PaintDeviceImpl.HAlignment.LEFT);
		// Scale 0.55 with the origin at the left middle, 35 pixels in from the edge.
		pdi.setOriginMargin(new Point(35,0));
		this.add(pdi,c);
	}
	public Tragwerk getTrag() {
		return Trag;
	}

}

package zendabex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import library.Position;

import painting.GraphicsHelper;
import painting.Paintable;

/**
 * Draws the value scale for a graph. faktor turns value units into pixels.
 */
public class Koordinatensystem implements Paintable {
	public int abstand =0;			//y-Verschiebung der Koordinantenachse
	public double faktor=0;		// Umrechnungsfaktor fuer Darstellung der Graphen
	public int grenze =0;			// max. y Wert
	public boolean zeichYAchse=false;

	/**
	 * Konstruktor fuer Koordinatensystem.
	 * 
	 * @param abstand
	 *            y-Verschiebung der x-Achse
	 * 
	 */
	public Koordinatensystem(int abstand, double grenze, boolean zeichY) {
		this.abstand=abstand;
		// grenze maps to 200 pixels. faktor uses the full double but grenze is cut to int: 5.7
		// gives faktor 0.0285 but grenze 5, so the axis ends near 175 pixels.
		this.faktor=grenze/200;
		this.grenze=(int)grenze;
		this.zeichYAchse=zeichY;
	}

	@Override
	public void paint(Graphics g1) {
		Graphics2D g = (Graphics2D) g1;
		GraphicsHelper gh = new GraphicsHelper(g);
		gh.setAntialiasing(true);
		g.setColor(Color.BLACK);
		
		//Koordinatenachsen und Masse zeichnen
		// Y-Achse
		if(zeichYAchse){
			g.setColor(Color.DARK_GRAY);
			g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			gh.drawVector(new Position(0, -30-abstand, -Math.PI/2), 10,3);
			gh.drawVector(new Position(30, -abstand, 2*Math.PI),10,3); // X-Achse
			gh.drawString("Y",10,new Position(5,-35-abstand,0));       // mit Pfeilen
			gh.drawString("X",10,new Position(30,5-abstand,0));
		}									
		//Y-Achse, um Werte anzuzeigen
		g.setColor(Color.DARK_GRAY);
		// Guards the divisions by faktor. A grenze of 0 or setFaktor(0) leaves only the optional
		// arrows.
		if(faktor != 0){	// nur mit gesetztem Faktor werden Achsen und Beschriftung gezeichnet
		
			if(zeichYAchse){
				g.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				g.drawLine(-10, (int)(grenze/faktor), -10, (int)(-1*grenze/faktor)); // Y-Achse
				g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
				for(int j=0;j<10;j++){
					// The tick step is grenze/10, converted by faktor. grenze 100 with faktor 0.5
					// gives ticks every 20 pixels from both ends.
					g.drawLine(-15, (int)(grenze/faktor-j*(grenze/10.0)/faktor), -5, (int)(grenze/faktor-j*(grenze/10.0)/faktor));// Y-Achse		
					g.drawLine(-15, (int)((-1*grenze)/faktor+j*(grenze/10.0)/faktor), -5, (int)(-1*grenze/faktor+j*(grenze/10.0)/faktor));// Y-Achse	
				}
			
				Position[] posY = new Position[21];
				for(int i=0;i<=10;i++){
					// Y-Achse Text
					posY[i] = new Position(-50,grenze/faktor-i*grenze/5/faktor-6,0);
					// Labels run from grenze to -grenze in fifths: 100, 80, ..., -100. Like the
					// position above, i*grenze/5 is whole-number arithmetic.
					gh.drawString(String.valueOf(grenze-i*grenze/5),15,posY[i]);
				}
			}
			//X-Achse
			for(int i=0;i<=10;i++){
				// Eleven ticks 50 pixels apart, matching the labels 0.0 to 5.0 in steps of 0.5.
				g.drawLine(i*50, -6, i*50, 6); 		// X-Achse
			}
			
			Position[] pos = new Position[11];
			for(int i=0;i<=10;i++){
				// Beschriftung X-Achse
				pos[i]= new Position(i*50-8,-20,0);
				gh.drawString(String.valueOf((5*i)/10.0),15,pos[i]);
			}
		}
	}
	public double getFaktor() {
		return faktor;
	}
	/**
	 * setzt den Y-Werte Faktor neu
	 * @param faktor neuer Umrechnungsfaktor
	 */
	public void setFaktor(double faktor) {
		this.faktor=faktor;
	}
}

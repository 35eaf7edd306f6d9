/*
 * Models a single point load given by a magnitude and an angle in degrees, and stores it in the
 * Rendadex base as x and y components at one position. The resultant queries return those
 * components and the start point unchanged. paint draws one arrow from the stored angle and
 * magnitude.
 */
package rendadex;

import static java.awt.BasicStroke.CAP_BUTT;
import static java.awt.BasicStroke.JOIN_MITER;
import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import library.Position;

import painting.GraphicsHelper;

public class SEinzellast extends Rendadex {
	
	private double winkel=0, betrag=0;
	
	public SEinzellast() {
		super(Type.SEINZELLAST);
	}

	public SEinzellast(double lage, double xWert, double betrag, double winkel ) {
		this();
		// Degrees become radians before the trig calls, so betrag 10 at 0 degrees gives x -10 and
		// y 0, and at 90 degrees gives x about 0 and y 10.
		this.setRendadex(lage, -1*betrag*cos(winkel/360*PI*2), betrag*sin(winkel/360*PI*2));
		// paint reads winkel and betrag, which only this constructor sets. setRendadex leaves
		// them unchanged.
		this.winkel=winkel;
		this.betrag=betrag;
	}
	
	public void setRendadex(double lage, double xWert, double yWert) {
		super.setRendadex(lage, lage, xWert, yWert);
		
		
	}

//*********Ausdrucksmethoden
	public void print() {
		System.out.println("\nEinzellast:");
		super.print();
	}

//********** abgeleitete Methoden

	public double BetragResX() {
		
		return super.getXWertAnfang();
	}
	
	public double BetragResY() {
		
		return super.getYWertAnfang();
	}

	public double LageRes() {
		
		return super.getStartpunkt();
	}

	public double getLaenge() {
		
		return 0;
	}

	public double getXWertEnde() {
		
		return 0;
	}

	public double getYWertEnde() {
		
		return 0;
	}

	public void paint(Graphics g) {
    	
    	double skalierung=0.2;//Skalierung, damit kein extrem überlanger Pfeil gezeichnet wird
    	double pfeillaenge=3; //feste Pfeillänge
    	
    	Graphics2D g2d = (Graphics2D) g;
    	GraphicsHelper graphics = new GraphicsHelper(g);		
		graphics.setAntialiasing(true);
		g2d.setStroke(new BasicStroke(1, CAP_BUTT, JOIN_MITER));
		g2d.setColor(Color.BLACK);
		if (super.getZeichneRes()==true) {
			g2d.setColor(Color.DARK_GRAY);
			skalierung=(100/(MainFrame.getTrag().berResMax())*2);
		}
		// When drawn as part of the resultant, this assignment runs after the one above, so
		// skalierung ends as 0.08.
		if (super.getZeichneRes()==true) {
			g2d.setColor(Color.DARK_GRAY);
			skalierung=0.08;
		}
    		
  	 	// The arrow angle is PI plus the load angle in radians. With skalierung 0.2 and
  	 	// pfeillaenge 3, betrag 150 gives length (int)(30/3) = 10. Angles outside 0 to 360 draw no
  	 	// arrow.
  	 	if (winkel>=0 && winkel <=360)   
	   	 	graphics.drawVector(new Position(super.getStartpunkt(), 1, PI+2*PI*winkel/360), (int)((betrag*skalierung)/pfeillaenge), pfeillaenge);
	   	
		   
		g2d.setColor(Color.BLACK); 
	}

	public void getMousePoint(Point2D p) {
		// Places the load only when x is non-negative and the current start point is negative, and
		// rounds x to a whole number.
		if(p.getX()>=0 && this.getStartpunkt()<0) {
			this.setStartpunkt(Math.round(p.getX()));
			this.setEndpunkt(Math.round(p.getX()));
		}
		
	}

}

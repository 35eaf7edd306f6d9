package rendadex;

import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import library.Position;

import painting.GraphicsHelper;

/*
==============================================================================

		Einzellast		

		Klasse zur Berechnung einer einzelnen Last, welche auf das Tragwerk wirkt.

		Diese Klasse ist von der Oberklasse <Rendadex> abgeleitet.
		Die Last wird durch ihre Position auf dem Traeger sowie ihren X- und
		Y-Wert beschrieben.

==============================================================================
*/

public class Einzellast extends Rendadex {

	/* Konstruktor: Setzt den Typ der Rendadex. */
	public Einzellast(){

		super(Type.EINZELLAST);

	}


	/* 2. Konstruktor: Setzt die Anfangsparameter einer Rendadex. */
	public Einzellast(double position, double xWert, double yWert){
		
		this();
		setRendadex(position,xWert,yWert);
	

	}
	
	/* Setter */
	public void setRendadex(double position, double xWert, double yWert){
		
		// Start and end are the same point, so a point load has no extent.
		super.setRendadex(position,position,xWert,yWert);
		
	}

	/* Zur Fehlerdiag.  */
	public void print(){

		System.out.println("\nEinzellast:");
		super.print();

	}
	
	/* Zeichenfunktion */
	public void paint(Graphics g){
		
		double faktor = .2;
		/* Abstand zwischen den Wirklinien der Pfeile */
		double abstand = 3;
		Graphics2D g2 = (Graphics2D) g;
		GraphicsHelper gh = new GraphicsHelper(g);
		gh.setAntialiasing(true);
		
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));

		/* Standardfarbe:  schwarz */
		g2.setColor(Color.BLACK);
		if(getZeichneRes() == true){
			
			/* Farbe der Reaktionen */
			g2.setColor(Color.DARK_GRAY);
			// Unlike the distributed loads, this scaling is not multiplied by 100.
			faktor = 100/MainFrame.getTrag().berResMax()*2;	/* Skalierung der Zeichnung */
			
		}

		/* Pfeile */
		if(getYWertAnfang() > 0){
		
			// Length is the truncated value minus 1. y = 50 with faktor 0.2 and abstand 3
			// gives 3.33, then 3, then 2.
			gh.drawVector(new Position(getStartpunkt(),1,3*Math.PI/2),(int)(getYWertAnfang()*faktor/abstand)-1,abstand);
			
		}
		if(getYWertAnfang() < 0){
		
			// Truncated after scaling like the positive case: y = -50 gives |-3| - 1 = 2.
			gh.drawVector(new Position(getStartpunkt(),0,5*Math.PI/2),Math.abs((int)(getYWertAnfang()*faktor/abstand))-1,abstand);
		
		}
	
		if(getXWertAnfang() > 0){
		
			// Horizontal arrows get no -1 deduction.
			gh.drawVector(new Position(getStartpunkt(),5,2*Math.PI),(int)(getXWertAnfang()*faktor/abstand),abstand);
		
		}
		if(getXWertAnfang() < 0){
		
			gh.drawVector(new Position(getStartpunkt(),5,Math.PI),Math.abs((int)(getXWertAnfang()*faktor/abstand)),abstand);
		
		}
		
		g2.setColor(Color.BLACK);

	}

	/* Berechnet die X-Komponente der Kraft. Das Resultat kann >=0 oder <0 sein, je nach
	   dem, wie die Rendadex eingegeben wurde. Am Resultat laesst sich also auch erkennen, ob die Rendadex am Tragwerk in Richtung der
	   positiven oder negativen x-Achse wirkt. */
	public double BetragResX(){

		return getXWertAnfang();	

	}

	/* Berechnet die Y-Komponente der Kraft. Das Resultat kann >=0 oder <0 sein, je nach
	   dem, wie die Rendadex eingegeben wurde. Am Resultat laesst sich also auch erkennen, ob die Rendadex am Tragwerk in Richtung der
	   positiven oder negativen y-Achse wirkt. */
	public double BetragResY(){

		return getYWertAnfang();

	}

	/* Berechnet die Lage der Resultierenden */
	public double LageRes(){

		return getStartpunkt();

	}

	/* Getter */
	public double getLaenge(){

		// A point load has no length and no end values, so these getters return 0.
		return 0;

	}


	public double getXWertEnde(){

		return 0;

	}


	public double getYWertEnde(){

		return 0;

	}
	
	/* Waehlt auf dem Bildschirm den richtigen Punkt fuer die Rendadex aus (liegt auf dem Traeger) bzw, gibt
	   den Punkt vor. */
	public void getMousePoint(Point2D p){
		
		// Only a non-negative x is accepted, and only while the start point is still negative.
		// Once the load is placed, later mouse points leave it unchanged.
		if(p.getX()>=0){
			
			if(getStartpunkt() < 0){
			
				setStartpunkt(Math.round(p.getX()));
				setEndpunkt(Math.round(p.getX()));
				
			}
			
		}
	
	}
	
}

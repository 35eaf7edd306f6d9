package rendadex;

import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import library.Position;

import painting.GraphicsHelper;

/*
==============================================================================

		Flaechenlast		

	Klasse zur Berechnung rechteckiger Belastungen.

	Diese Klasse ist von der Oberklasse <Rendadex> abgeleitet.
	Die Last wirkt mit konstantem Wert zwischen Start- und Endpunkt.
==============================================================================
*/

public class Flaechenlast extends Rendadex {
	
	/* Subtrahiert Endpunkt - Startpunkt. Es muss nicht zwingend ein positiver Wert ermittelt werden. */
	private double laenge;

	/* Konstruktor: Setzt den Typ und setzt die Werte zurueck. */
	public Flaechenlast(){
		
			super(Type.FLAECHENLAST);
			
			// Clears the superclass values and laenge, so an empty load has length 0.
			reset();

	}

	public Flaechenlast(double startpunkt, double endpunkt, double xWertAnfang, double yWertAnfang){
		
		this();
		setRendadex(startpunkt,endpunkt,xWertAnfang,yWertAnfang);
		
	}

	/* Setter */
	public void setRendadex(double startpunkt, double endpunkt, double xWertAnfang, double yWertAnfang){
		
		// Unlike the triangle load, the constant values are stored as start values. The end values
		// stay 0.
		super.setRendadex(startpunkt, endpunkt, xWertAnfang, yWertAnfang);
		// Signed: start 8 and end 4 give -4. LageRes relies on the sign.
		laenge = endpunkt - startpunkt;

	}

	/* Zur Fehlerdiagnose */
	public void print(){
		
		System.out.println("\nFlaechenlast:");
		super.print();
		System.out.println("Laenge: " + laenge);
		
	}

	/* Zeichenfunktion */
	public void paint(Graphics g){
		
		double faktor = 20;
		/* Abstand zwischen den Wirklinien der Pfeile */
		double abstand = 3;
		Graphics2D g2 = (Graphics2D) g;
		GraphicsHelper gh = new GraphicsHelper(g);
		gh.setAntialiasing(true);
		ArrayList<Position> ePos = new ArrayList<>();
		
		g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
	
		/* Standardfarbe:  schwarz */
		g2.setColor(Color.BLACK);
		if(getZeichneRes() == true){
			
			/* Farbe der Reaktionen */
			g2.setColor(Color.DARK_GRAY);
			// The same scaling as the triangle load: (100/max)*2, then times 100.
			faktor = 100/MainFrame.getTrag().berResMax()*2;	/* Skalierung der Zeichnung */
			faktor *= 100;
			
		}

	  /* * * * * * * * * Y-Richtung nach Unten * * * * * * * * */

		if(getYWertAnfang() > 0){
		
			/* Zeichnung: Breite einer Last */
			g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
			// The outline of the rectangle: a vertical line at the start, the top edge at load
			// height, and a vertical line at the end.
			g2.drawLine((int) getStartpunkt(),2,(int) getStartpunkt(),(int) (getYWertAnfang()*faktor));
			g2.drawLine((int) getStartpunkt(),(int) (getYWertAnfang()*faktor),(int) getEndpunkt(),(int) (getYWertAnfang()*faktor));
			g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),(int) (getYWertAnfang()*faktor));
			g2.setColor(Color.BLACK);

			if(!getZeichneRes()){
	
			/* Pfeile */
			for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
				
				if(getStartpunkt() < getEndpunkt()){
					
					ePos.add(new Position(getStartpunkt()+c*faktor,1,3*Math.PI/2));
					
				}
				if(getStartpunkt() > getEndpunkt()){
					
					ePos.add(new Position(getStartpunkt()-c*faktor,1,3*Math.PI/2));
					
				}
				
			}
			for(int c = 0; c < ePos.size(); c++){
				
			// The load is constant, so every arrow has the same length. y = 1, faktor 20, abstand
			// 3 gives 6.67, then 6 - 1 = 5. Below 4, short arrows of 0.5*faktor with spacing 1 are
			// drawn instead.
			if(getYWertAnfang()*faktor/abstand >= 4)gh.drawVector(ePos.get(c),(int)(getYWertAnfang()*faktor/abstand) - 1,abstand);
			if(getYWertAnfang()*faktor/abstand < 4)gh.drawVector(ePos.get(c),0.5*faktor,1d);				
				
			}
			
		}
			
		}

	 /* * * * * * * * * Y-Richtung nach Oben * * * * * * * * */

			if(getYWertAnfang() < 0){

				/* Zeichnung: Breite einer Last */
				g2.drawLine((int) getStartpunkt(),-2,(int) getEndpunkt(),-2);
				g2.drawLine((int) getStartpunkt(),-2,(int) getStartpunkt(),(int) (getYWertAnfang()*faktor));
				g2.drawLine((int) getStartpunkt(),(int) (getYWertAnfang()*faktor),(int) getEndpunkt(),(int) (getYWertAnfang()*faktor));
				g2.drawLine((int) getEndpunkt(),-2,(int) getEndpunkt(),(int) (getYWertAnfang()*faktor));
				g2.setColor(Color.BLACK);

	  			if(!getZeichneRes()){
	  
				/* Pfeile */
				for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
					
					if(getStartpunkt() < getEndpunkt()){
						
						ePos.add(new Position(getStartpunkt()+c*faktor,-1,5*Math.PI/2));
						
					}
					if(getStartpunkt() > getEndpunkt()){
						
						ePos.add(new Position(getStartpunkt()-c*faktor,-1,5*Math.PI/2));
						
					}
					
				}
					for(int c = 0; c < ePos.size(); c++){
						
						// Math.abs lets the upward case use the same threshold of 4 as the
						// downward case.
						if(Math.abs(getYWertAnfang()*faktor/abstand) >= 4)gh.drawVector(ePos.get(c),(int)Math.abs(getYWertAnfang()*faktor/abstand) - 1, abstand);
						if(Math.abs(getYWertAnfang()*faktor/abstand) < 4)gh.drawVector(ePos.get(c),0.5*faktor,1d);				
						
						
					}
		  
			}
	  
	 
			}

	 /* * * * * * * * * X-Richtung nach Rechts * * * * * * * * */

			if(getXWertAnfang() > 0){
		
				/* Zeichnung: Breite einer Last */
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
				g2.drawLine((int) getStartpunkt(),2,(int) getStartpunkt(),(int) (getXWertAnfang()*faktor));
				g2.drawLine((int) getStartpunkt(),(int) (getXWertAnfang()*faktor),(int) getEndpunkt(),(int) (getXWertAnfang()*faktor));
				g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),(int) (getXWertAnfang()*faktor));
				g2.setColor(Color.BLACK);

				if(!getZeichneRes()){
	  
				/* Pfeile */
				for(int c = 1; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
							
						if(getStartpunkt() < getEndpunkt()){
								
								ePos.add(new Position(getStartpunkt()+c*faktor,15,2*Math.PI));
								
						}
		
						if(getStartpunkt() > getEndpunkt()){
							
							// With c - 1, a reversed span starts its arrows at the start point.
							ePos.add(new Position(getStartpunkt()-(c-1)*faktor,15,2*Math.PI));
							
						}
						
					}
					for(int c = 0; c < ePos.size(); c++){
								
								// Horizontal arrows always have the fixed length faktor/abstand,
								// whatever the load value.
								gh.drawVector(ePos.get(c),faktor/abstand,abstand);
								
					}
							
							

	  				
						}
	  
		}

	 /* * * * * * * * * X-Richtung nach Links * * * * * * * * */
 

		if(getXWertAnfang() < 0){
		
			/* Zeichnung */
			g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
			// Math.abs draws a leftward load on the positive-y side, like a rightward one.
			g2.drawLine((int) getStartpunkt(),2,(int) getStartpunkt(),Math.abs((int) (getXWertAnfang()*faktor)));
			g2.drawLine((int) getStartpunkt(),Math.abs((int) (getXWertAnfang()*faktor)),(int) getEndpunkt(),Math.abs((int) (getXWertAnfang()*faktor)));
			g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),Math.abs((int) (getXWertAnfang()*faktor)));
			g2.setColor(Color.BLACK);
	
			if(!getZeichneRes()){
		
				/* Pfeile */
				for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor-1; c++){
					
					if(getStartpunkt() < getEndpunkt()){
						
						ePos.add(new Position(getStartpunkt()+c*faktor,15,Math.PI));
						
					}
						
					if(getStartpunkt() > getEndpunkt()){
						
						ePos.add(new Position(getStartpunkt()-(c+1)*faktor,15,Math.PI));
						
					}
						
				}
					for(int c = 0; c < ePos.size(); c++){
						
						gh.drawVector(ePos.get(c),faktor/abstand,abstand);
						
					}

  				}
	
		}

	}

		/* Berechnet die Resultierende bei einer Rendadex in X-Richtung. Die ermittelte Kraefte kann >=0 oder <0 sein, je nach
		   dem, wie die Rendadex eingegeben wurde. Am Resultat laesst sich also erkennen, ob die Rendadex am Tragwerk in Richtung der
		   positiven oder negativen x-Achse wirkt. */
	 	public double BetragResX(){

			// Rectangle area: value times |length|. Value 3 over length -4 gives 12, with the sign
			// taken from the value.
			return getXWertAnfang() * Math.abs(laenge);

		}

	 	/* Berechne die Resultierende bei einer Rendadex in Y-Richtung. Das Resultat kann >=0 oder <0 sein, je nach dem, wie die
		   Rendadex eingegeben wurde. Am Resultat laesst sich also auch erkennen, ob die Rendadex am Tragwerk in Richtung der
	   	   positiven oder negativen y-Achse wirkt. */
	 	public double BetragResY(){

			return getYWertAnfang() * Math.abs(laenge);

		}

		/* Berechne die Lage der Resultierenden (aequidistant zum Anfang und Ende der Rendadex)*/
		public double LageRes(){

			// The midpoint of the span. Start 8, length -4 gives 6, which still lies between the
			// two ends.
			return laenge/2 + getStartpunkt();

		}

		/* Getter */
		public double getLaenge(){ 

			return laenge; 

		}

		public double getXWertEnde(){

			// The constant value is held only as the start value, so the end values are reported
			// as 0.
			return 0;

		}

		public double getYWertEnde(){

			return 0;

		}
		
		/* Reset */
		public void reset(){
			
			super.reset();
			laenge = 0;

		}

}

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

		Dreieckslast		

	Klasse zur Berechnung dreieckiger Belastungen.

	Diese Klasse ist von der Oberklasse <Rendadex> abgeleitet.
	Die Last steigt vom Startpunkt (Wert 0) linear bis zum Endpunkt an, an dem
	die Werte in X- und Y-Richtung angegeben werden.

==============================================================================
*/

public class Dreieckslast extends Rendadex {

	/* Subtrahiert Endpunkt - Startpunkt. Es muss nicht zwingend ein positiver Wert ermittelt werden. */
	private double laenge;

	/* X-Wert am Endpunkt der Dreieckslast. Positive Werte stehen dabei fuer Kraefte in Richtung der positiven x-Achse. */
	private double xWertEnde;
	
	/* Y-Wert am Endpunkt der Dreieckslast. Positive Werte stehen dabei fuer Kraefte in Richtung der positiven y-Achse. */
	private double yWertEnde;


	/* Konstruktor: Setzt den Typ und setzt die Werte zurueck. */
	public Dreieckslast(){
	
		// Calling reset() after the type is set clears the superclass values and the three fields
		// below, so an empty triangle load has length 0 and end values 0.
		super(Type.DREIECKSLAST);
		reset();

	}

	/* 2. Konstruktor: Weist den Variablen die zugehoerigen Werte zu. */
	public Dreieckslast(double startpunkt, double endpunkt, double xWertEnde, double yWertEnde){
		
		this();
		setRendadex(startpunkt,endpunkt,xWertEnde,yWertEnde);
	
	}

	/* Setter */
	public void setRendadex(double startpunkt, double endpunkt, double xWertEnde, double yWertEnde){
	
		// The start values passed up are always 0, because the load rises from 0 at the start
		// point; only the end values are kept in this class.
		super.setRendadex(startpunkt,endpunkt,0,0);
		this.xWertEnde = xWertEnde;
		this.yWertEnde = yWertEnde;
		// Kept signed: start 5 and end 2 give -3. LageRes relies on the sign to stay on the load's
		// side.
		laenge = endpunkt - startpunkt;

	}

	/* Zur Fehlerdiagnose. */
	public void print(){
		
		System.out.println("\nDreieckslast:");
		super.print();
		System.out.println("Laenge: "+laenge);
		System.out.println("  Endpunkt:"+getEndpunkt()+" X-Wert Ende: "+xWertEnde+"   Y-Wert Ende: "+yWertEnde);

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
			// Reaction mode scales to the largest resultant. Java evaluates this as (100/max)*2;
			// with a maximum of 50 this gives 4, and 400 after the next line.
			faktor = 100/MainFrame.getTrag().berResMax()*2;	/* Skalierung der Zeichnung */
			faktor *= 100;
			
		}

	  /* * * * * * * * * Y-Richtung nach Unten * * * * * * * * */

			if(yWertEnde > 0){

				/* Zeichnung: Breite einer Last */
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),(int) (yWertEnde*faktor));
				g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),(int) (yWertEnde*faktor));
				g2.setColor(Color.BLACK);
				
				/* Pfeile */
				if(!getZeichneRes()){
					
					// One arrow position every faktor units from the start point toward the end.
					// Start 0, end 60, faktor 20 gives x = 0, 20, 40, 60. If start equals end,
					// neither branch adds a position.
					for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
						
						if(getEndpunkt() > getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()+c*faktor,1,3*Math.PI/2));
							
						}
						if(getEndpunkt() < getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()-c*faktor,1,3*Math.PI/2));
							
						}
						
					}
	
					boolean CheckGroessePfeil = false;
					for(int c = 0; c < ePos.size(); c++){
						
						// Arrow length grows linearly with the distance from the start. With y =
						// 2, faktor 20, abstand 3 and span 0..60: x = 60 gives 13.3, x = 20 gives
						// 4.4, and x = 0 gives 0, which is skipped. A reversed span flips both
						// differences, so the ratio stays positive.
						if(((yWertEnde*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt()))) >= 4){
							
							gh.drawVector(ePos.get(c),(yWertEnde*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt())),abstand);
							CheckGroessePfeil = true;
							
						}
						
					}
					
					// DEFAULT
					if(!CheckGroessePfeil){
						
						// If no arrow reached 4, one short arrow of length 0.5*faktor and spacing
						// 1 is drawn at the peak end instead.
						gh.drawVector(new Position(getEndpunkt(),1,3*Math.PI/2),0.5*faktor,1d);
						
					}
			
				}

			}

	 /* * * * * * * * * Y-Richtung nach Oben * * * * * * * * */

			if(yWertEnde < 0){

				/* Zeichnung: Breite einer Last */
				g2.drawLine((int) getStartpunkt(),-2,(int) getEndpunkt(),-2);
				g2.drawLine((int) getStartpunkt(),-2,(int) getEndpunkt(),(int) (yWertEnde*faktor));
				g2.drawLine((int) getEndpunkt(),-2,(int) getEndpunkt(),(int) (yWertEnde*faktor));
				g2.setColor(Color.BLACK);

				/* Pfeile */
				if(!getZeichneRes()){
					
					for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
						
						if(getEndpunkt() > getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()+c*faktor,-1,5*Math.PI/2));
							
						}
						if(getEndpunkt() < getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()-c*faktor,-1,5*Math.PI/2));
							
						}
						
					}
	
					boolean CheckGroessePfeil = false;
					for(int c = 0; c < ePos.size(); c++){
						
						// Here the value is truncated to int before the comparison, so 4.9 counts
						// as 4 and 3.9 is rejected.
						if((int)((Math.abs(yWertEnde)*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt()))) >= 4){
							
							gh.drawVector(ePos.get(c),(Math.abs(yWertEnde)*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt())),abstand);
							CheckGroessePfeil = true;
							
						}
						
					}
					
					// DEFAULT
					if(!CheckGroessePfeil){
						
						gh.drawVector(new Position(getEndpunkt(),-1,5*Math.PI/2),0.5*faktor,1d);
						
					}

				}

			}

	 /* * * * * * * * * X-Richtung nach Rechts * * * * * * * * */

			if(xWertEnde > 0){
		
				/* Zeichnung: Breite einer Last */
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),(int) (xWertEnde*faktor));
				g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),(int) (xWertEnde*faktor));
				g2.setColor(Color.BLACK);

				/* Pfeile */
				if(!getZeichneRes()){
					
					for(int c = 1; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
							
						if(getEndpunkt() > getStartpunkt()){
								
							ePos.add(new Position(getStartpunkt()+c*faktor,15,2*Math.PI));
								
						}
							
						if(getEndpunkt() < getStartpunkt()){
								
							// With c - 1, a reversed span still starts at the start point. Start
							// 60, faktor 20 gives 60, 40, 20...
							ePos.add(new Position(getStartpunkt()-(c-1)*faktor,15,2*Math.PI));
								
						}
							
					}
	
					/* Vektoren 'ceteris paribus' bis zur max. Laenge zeichnen */
					boolean CheckGroessePfeil = false;
					for(int c = 0; c < ePos.size(); c++){
								
						// The comparison is strictly greater than 4, but every arrow that passes
						// has the fixed length faktor/abstand (20/3 = 6.67), not a length
						// proportional to the load.
						if(((xWertEnde*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt()))) > 4){
							
							gh.drawVector(ePos.get(c),faktor/abstand,abstand);
							CheckGroessePfeil = true;
									
						}
								
					}
							
							
					// If no arrow passed, the same positions are rebuilt and all of them are drawn
					// at the fixed length, so the x arrows appear in either case.
					ePos.clear();

					/* Default */
					if(!CheckGroessePfeil){
						
						for(int c = 1; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor; c++){
							
							if(getEndpunkt() > getStartpunkt()){
								
								ePos.add(new Position(getStartpunkt()+c*faktor,15,2*Math.PI));
									
							}
								
							if(getEndpunkt() < getStartpunkt()){
							
								ePos.add(new Position(getStartpunkt()-(c-1)*faktor,15,2*Math.PI));
								
							}
							
						}
						
						for(int c = 0; c < ePos.size(); c++){
						
							gh.drawVector(ePos.get(c),faktor/abstand,abstand);
								
						}
							
					}
						
				}
		
			}

	 /* * * * * * * * * X-Richtung nach Links * * * * * * * * */

			if(xWertEnde < 0){
		
				/* Zeichnung */
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),2);
				// Math.abs keeps a leftward load on the same positive-y side as a rightward one.
				g2.drawLine((int) getStartpunkt(),2,(int) getEndpunkt(),Math.abs((int) (xWertEnde*faktor)));
				g2.drawLine((int) getEndpunkt(),2,(int) getEndpunkt(),Math.abs((int) (xWertEnde*faktor)));
				g2.setColor(Color.BLACK);	
		
				/* Pfeile */
				if(!getZeichneRes()){
					
					// The bound minus 1 gives floor(|L|/faktor) arrows. A span of 60 with faktor
					// 20 gives c = 0..2, at 0, 20, 40, or at start-20, -40, -60 when reversed.
					for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor-1; c++){
						
						if(getEndpunkt() > getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()+c*faktor,15,Math.PI));
							
						}
								
						if(getEndpunkt() < getStartpunkt()){
							
							ePos.add(new Position(getStartpunkt()-(c+1)*faktor,15,Math.PI));
							
						}
							
					}
		
					/* Vektoren 'ceteris paribus' bis zur max. Laenge zeichnen */
					boolean CheckGroessePfeil = false;
					for(int c = 0; c < ePos.size(); c++){
						
						if((int)((Math.abs(xWertEnde)*faktor*(ePos.get(c).x-getStartpunkt()))/(abstand*(getEndpunkt()-getStartpunkt()))) > 4){
							
							gh.drawVector(ePos.get(c),faktor/abstand,abstand);
							CheckGroessePfeil = true;
								
						}
								
					}
						
					ePos.clear();
			
					/* Default */
					if(!CheckGroessePfeil){
						
						for(int c = 0; c <= Math.abs(getEndpunkt()-getStartpunkt())/faktor-1; c++){
							
							if(getEndpunkt() > getStartpunkt()){
								
								ePos.add(new Position(getStartpunkt()+c*faktor,15,Math.PI));
								
							}
								
							if(getEndpunkt() < getStartpunkt()){
								
								ePos.add(new Position(getStartpunkt()-(c+1)*faktor,15,Math.PI));
							}
								
						}
					
						for(int c = 0; c < ePos.size(); c++){
								
							gh.drawVector(ePos.get(c),faktor/abstand,abstand);
							
						}
							
					}
					
				}
		
			}

	}

	/* Berechnet die Resultierende bei einer Rendadex in X-Richtung. Die ermittelte Kraefte kann >=0 oder <0 sein, je nach
	   dem, wie die Rendadex eingegeben wurde. Am Resultat laesst sich also erkennen, ob die Rendadex am Tragwerk in Richtung der
	   positiven oder negativen x-Achse wirkt. */
	public double BetragResX(){

		// Triangle area: value times |length| / 2. End value 4 over length 6 gives 12. The sign
		// comes only from xWertEnde.
		return xWertEnde * Math.abs(laenge)/2;

	}

	/* Berechne die Resultierende bei einer Rendadex in Y-Richtung. Das Resultat kann >=0 oder <0 sein, je nach dem, wie die
	   Rendadex eingegeben wurde. Am Resultat laesst sich also auch erkennen, ob die Rendadex am Tragwerk in Richtung der
	   positiven oder negativen y-Achse wirkt. */
	public double BetragResY(){

		return yWertEnde * Math.abs(laenge)/2;

	}

	/* Berechnet die Lage der Resultierenden */
	public double LageRes(){

		// The resultant lies two thirds of the way toward the peak end. Start 2, length 6 gives 6;
		// length -6 gives -2.
		return getStartpunkt() + laenge * 2/3;

	}

	/* Getter */
	public double getLaenge(){

		return laenge;

	}

	public double getXWertEnde(){

		return xWertEnde;

	}

	public double getYWertEnde(){

		return yWertEnde;

	}
	
	/* Reset */
	public void reset(){
		
		// The superclass is reset before the fields of this class.
		super.reset();
		laenge = 0;
		xWertEnde = 0;
		yWertEnde = 0;
	
	}

}

/*
 * Models a linearly varying distributed load between a start and an end point, with x and y
 * intensities at each end; the start values live in the Rendadex base and the end values here. The
 * resultant queries integrate the trapezoid: BetragResX/Y give its area and LageRes its centroid
 * as an absolute position. paint draws the load outline and, unless drawn as part of the
 * resultant, a row of arrows every 20 pixels. The y branches run before the x branches, and each
 * runs only when both end values share a sign.
 */
package rendadex;

import static java.awt.BasicStroke.CAP_BUTT;
import static java.awt.BasicStroke.JOIN_MITER;
import static java.lang.Math.PI;
import static java.lang.Math.abs;

import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import library.Position;

import painting.GraphicsHelper;

public class Trapezlast extends Rendadex {
	
	/**
	 * laenge is signed, ende minus start, so it is negative when the load runs right to left.
	 */
	private double laenge, xWertEnde, yWertEnde;
	
	public Trapezlast() {
		super(Type.TRAPEZLAST);
		this.reset();
	}
	
	public Trapezlast(double start, double ende, double xWertAnfang, double yWertAnfang, double xWertEnde, double yWertEnde) {
		this();
		this.setRendadex(start, ende, xWertAnfang, yWertAnfang, xWertEnde, yWertEnde);
	}
	
	public void setRendadex(double start, double ende, double xWertAnfang, double yWertAnfang, double xWertEnde, double yWertEnde) {
		super.setRendadex(start, ende, xWertAnfang, yWertAnfang);
		this.xWertEnde = xWertEnde;
		this.yWertEnde = yWertEnde;
		
		laenge = ende-start;
	}
	
//********DruckMethoden
	public void print() {
		System.out.println("\nTrapezlast:");
		super.print();
		System.out.println("laenge: "+laenge+ "   X-Wert Ende: "+xWertEnde+"   Y-Wert Ende: "+yWertEnde);
	}

//***********abgeleitete Methoden
	
	public double BetragResX() {
		
		// Area of the trapezoid as a rectangle plus a triangle: start 2, end 4 and laenge 3 give
		// 2*3 + (4-2)*3/2 = 9. abs ties the sign of the result to the intensities, not to the
		// direction of laenge.
		return (super.getXWertAnfang()*abs(laenge)+(xWertEnde-super.getXWertAnfang())*abs(laenge)/2);
	}
	
	public double BetragResY() {
		
		return (super.getYWertAnfang()*abs(laenge)+(yWertEnde-super.getYWertAnfang())*abs(laenge)/2);
	}
	
	public double LageRes() {
		double hebelarm;
		// The x values are checked first; y is used only when both x values are 0. If all four
		// values are 0, this returns 0.
		if (super.getXWertAnfang()!= 0 || xWertEnde!= 0) {
    		// The moments of the rectangle part about the start (at laenge/2) and of the triangle
    		// part (at 2/3 laenge) are divided by the total. For 2, 4 and laenge 3 this gives
    		// (6*1.5 + 3*2)/9 = 1.67 past the start. A signed laenge puts the centroid left of the
    		// start for a reversed load. If the values cancel, as 2 and -2 do, BetragResX is 0 and
    		// the double division gives an infinite or NaN offset.
    		hebelarm=((super.getXWertAnfang()*abs(laenge))*(laenge)/2+((xWertEnde-super.getXWertAnfang())*abs(laenge)/2)*(laenge)*2/3)/(BetragResX());
    		return super.getStartpunkt()+hebelarm;
		}
    		
    	if (super.getYWertAnfang()!= 0 || yWertEnde!= 0) {
    		hebelarm=((super.getYWertAnfang()*abs(laenge))*(laenge)/2+((yWertEnde-super.getYWertAnfang())*abs(laenge)/2)*(laenge)*2/3)/(BetragResY());
    		return super.getStartpunkt()+hebelarm;
		}
    		
    		return 0;
	}
	
	public double getLaenge() {
		return laenge;
	}
	
	public double getXWertEnde() {
		return xWertEnde;
	}
	
	public double getYWertEnde() {
		return yWertEnde;
	}
	
	public void paint(Graphics g) {
		
		// skalierung 20 turns intensity into pixels. Drawn as part of the resultant it becomes
		// 100/berResMax*2*100, e.g. 400 for a maximum of 50.
		double skalierung=20; 
		double pfeillaenge=3;  		
		
		Graphics2D g2d = (Graphics2D) g;
		GraphicsHelper graphics = new GraphicsHelper(g);		
		graphics.setAntialiasing(true);
		
		// Shared by all four branches below. It is cleared before the x branches, which clear it
		// again after drawing.
		ArrayList<Position> positionen_p=new ArrayList<>();
		
		g2d.setStroke(new BasicStroke(1, CAP_BUTT, JOIN_MITER));
		g2d.setColor(Color.BLACK);
		if(super.getZeichneRes()) {
			g2d.setColor(Color.DARK_GRAY);
			skalierung=(100/(MainFrame.getTrag().berResMax())*2)*100;
		}
		
		
		//********Y-Werte positiv**********
		//********************************************
		if(yWertEnde>0 && super.getYWertAnfang()>0) {
	    	// The outline spans from a baseline at y 2 to each end intensity times skalierung. It
	    	// is drawn in the current colour, black or dark gray, before the colour is set back to
	    	// black for the arrows.
	    	g2d.drawLine((int)(super.getStartpunkt()), 2 , (int)(super.getEndpunkt()), 2);//obere Linie
	    	g2d.drawLine((int)(super.getStartpunkt()),2, (int)(super.getStartpunkt()), (int)(super.getYWertAnfang()*skalierung));//linke Linie
	    	g2d.drawLine((int)(super.getStartpunkt()), (int)(super.getYWertAnfang()*skalierung), (int)(super.getEndpunkt()), (int)(yWertEnde*skalierung));//schräge Linie
	    	g2d.drawLine((int)(super.getEndpunkt()), 2, (int)(super.getEndpunkt()), (int)(yWertEnde*skalierung));//rechte Linie
	    	
	    	g2d.setColor(Color.BLACK); 
	    	
  			if(super.getZeichneRes()!=true){	
	  			// Arrow positions run every 20 pixels from start toward end, both ends included:
	  			// start 100 and end 160 give 60/20 = 3, so positions 100, 120, 140 and 160. The
	  			// bound is a double, so a 70-pixel span also yields four. Equal start and end add
	  			// nothing, which keeps the interpolation below from dividing by zero.
	  			for(int h=0; h<=abs(super.getEndpunkt()-super.getStartpunkt())/20; h++) {
	  				
	  				if(super.getEndpunkt()>super.getStartpunkt())
	  					positionen_p.add(new Position(super.getStartpunkt()+20*h, 1, -PI/2));
	  				
	  				if(super.getEndpunkt()<super.getStartpunkt())
	  					positionen_p.add(new Position(super.getStartpunkt()-20*h, 1, -PI/2));
	  				
	  			}
			
		  			boolean CheckGroessePfeil=false;
		  			
		  			// Linearly interpolates the intensity at each arrow's x, scales it and divides
		  			// by pfeillaenge. Arrows below 4 are skipped, and the rest are drawn one unit
		  			// shorter.
		  			for(int q=0; q<positionen_p.size(); q++)	
			  			if(((super.getYWertAnfang()*skalierung)/pfeillaenge+((yWertEnde-super.getYWertAnfang())*skalierung*(positionen_p.get(q).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))>=4)) {
			  				graphics.drawVector(positionen_p.get(q),((super.getYWertAnfang()*skalierung)/pfeillaenge+((yWertEnde-super.getYWertAnfang())*skalierung*(positionen_p.get(q).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))-1) , pfeillaenge);
					  		CheckGroessePfeil=true;
			  			}
			  		
					// When no arrow reached 4, a single arrow of 0.5*skalierung is drawn at the
					// end with the larger intensity, or at the start on a tie.
					if(CheckGroessePfeil==false) {
			        	if(yWertEnde>super.getYWertAnfang())
			        		graphics.drawVector(new Position( super.getEndpunkt(),1, 3*PI/2),0.5*skalierung,1);
			        	if(yWertEnde<=super.getYWertAnfang())
			        		graphics.drawVector(new Position( super.getStartpunkt(),1, 3*PI/2),0.5*skalierung,1);
					}
	  		}
		}
		
  		//****Y-Werte negativ
  		//************************************
  		if(yWertEnde<0 && super.getYWertAnfang()<0) {
  	    	// Mirrors the positive branch with the baseline at y -2 and the arrows pointing the
  	    	// other way; the lengths use abs of the interpolated value.
  	    	g2d.drawLine((int)(super.getStartpunkt()), -2 , (int)(super.getEndpunkt()), -2);//obere Linie
  	    	g2d.drawLine((int)(super.getStartpunkt()),-2, (int)(super.getStartpunkt()), (int)(super.getYWertAnfang()*skalierung));//linke Linie
  	    	g2d.drawLine((int)(super.getStartpunkt()), (int)(super.getYWertAnfang()*skalierung), (int)(super.getEndpunkt()), (int)(yWertEnde*skalierung));//schräge Linie
  	    	g2d.drawLine((int)(super.getEndpunkt()), -2, (int)(super.getEndpunkt()), (int)(yWertEnde*skalierung));//rechte Linie
  		
  	    	g2d.setColor(Color.BLACK); 
  	    	
  	  			if(super.getZeichneRes()!=true){
  	  				for(int h=0; h<=(abs(super.getEndpunkt()-super.getStartpunkt()))/20; h++) {
  	  					
  	  					if(super.getEndpunkt()>super.getStartpunkt())
  	  						positionen_p.add(new Position(super.getStartpunkt()+20*h, -1, PI/2));
  	  					
  	  					if(super.getEndpunkt()<super.getStartpunkt())
  	  						positionen_p.add(new Position(super.getStartpunkt()-20*h, -1, PI/2));
  	  				}
  	  				boolean CheckGroessePfeil=false;
  	
  		  			for(int q=0; q<positionen_p.size(); q++)
  			  			if(abs(super.getYWertAnfang()*skalierung/pfeillaenge+(yWertEnde-super.getYWertAnfang())*skalierung*(positionen_p.get(q).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))>=4) {
  			  				graphics.drawVector(positionen_p.get(q), abs(super.getYWertAnfang()*skalierung/pfeillaenge+(yWertEnde-super.getYWertAnfang())*skalierung*(positionen_p.get(q).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))-1, pfeillaenge);
  					  		CheckGroessePfeil=true;
  			  			}
  			  					  		
  					// The fallback goes to the end with the larger magnitude, because the more
  					// negative value carries more load; a tie picks the start.
  					if(CheckGroessePfeil==false) {
  			        	if(yWertEnde<super.getYWertAnfang())
  			        		graphics.drawVector(new Position( super.getEndpunkt(),-1, 5*PI/2),0.5d*skalierung,1);
  			        	if(yWertEnde>=super.getYWertAnfang())
  			        		graphics.drawVector(new Position( super.getStartpunkt(),-1, 5*PI/2),0.5d*skalierung,1);
  					}
  	  		}
  		}
  		
  		// The y branches need both values positive or both negative, so at most one of them fills
  		// the list. Clearing it here keeps those positions out of the x branches.
  		positionen_p.clear();
  		//****X-Werte positiv
  		//***********************************
  		if(xWertEnde>0 && super.getXWertAnfang()>0) {
  	    	// x loads use the same outline shape as y loads, built from the x intensities.
  	    	g2d.drawLine((int)(super.getStartpunkt()), 2 , (int)(super.getEndpunkt()), 2);//obere Linie
  	    	g2d.drawLine((int)(super.getStartpunkt()),2, (int)(super.getStartpunkt()), (int)(super.getXWertAnfang()*skalierung));//linke Linie
  	    	g2d.drawLine((int)(super.getStartpunkt()), (int)(super.getXWertAnfang()*skalierung), (int)(super.getEndpunkt()), (int)(xWertEnde*skalierung));//schräge Linie
  	    	g2d.drawLine((int)(super.getEndpunkt()), 2, (int)(super.getEndpunkt()), (int)(xWertEnde*skalierung));//rechte Linie
  	    	
  	    	g2d.setColor(Color.BLACK); 
  	    	
  			boolean CheckGroessePfeil=false;
  			if(super.getZeichneRes()!=true){
  		  			// h starts at 1, so start 100 and end 160 give arrows at 120, 140 and 160. For
  		  			// a reversed load the offset 20*(h-1) places them at the start and then every
  		  			// 20 pixels to the left.
  		  			for(int h=1; h<=abs(super.getEndpunkt()-super.getStartpunkt())/20; h++) {
  		  				
  		  				if(super.getEndpunkt()>super.getStartpunkt())
  		  					positionen_p.add(new Position(super.getStartpunkt()+20*h, 15, 2*PI));
  		  				
  		  				if(super.getEndpunkt()<super.getStartpunkt())
  		  					positionen_p.add(new Position(super.getStartpunkt()-20*(h-1), 15, 2*PI));
  		  			}
  	
  		  			// The interpolated intensity only decides whether an arrow is drawn, and the
  		  			// test is strict. Every drawn x arrow has the fixed length 20/pfeillaenge,
  		  			// about 6.7.
  		  			for(int i=0; i<positionen_p.size(); i++)
  			  			if(super.getXWertAnfang()*skalierung/pfeillaenge+((xWertEnde-super.getXWertAnfang())*skalierung*(positionen_p.get(i).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))	>4) {
  			  				graphics.drawVector(positionen_p.get(i),(20)/pfeillaenge , pfeillaenge);
  					  		CheckGroessePfeil=true;
  			  			}
  		  					  		
  					positionen_p.clear();
	  						  			
	  				// If no position passed the test, the positions are rebuilt and every one is
	  				// drawn at the fixed length, so small x loads still show a full row.
	  				if(CheckGroessePfeil==false) {
			  			for(int h=1; h<=abs(super.getEndpunkt()-super.getStartpunkt())/20; h++) {
			  				
			  				if(super.getEndpunkt()>super.getStartpunkt())
			  					positionen_p.add(new Position(super.getStartpunkt()+20*h, 15, 2*PI));
			  				
			  				if(super.getEndpunkt()<super.getStartpunkt())
			  					positionen_p.add(new Position(super.getStartpunkt()-20*(h-1), 15, 2*PI));
			  			}
	  	  				for(int h=0; h<positionen_p.size(); h++) {
			  				graphics.drawVector(positionen_p.get(h),(20)/pfeillaenge , pfeillaenge);
	  	  				}
	  				}
  	  		}
  		}
  		
  		//****X-Werte negativ
  		//************************************
  		if(xWertEnde<0 && super.getXWertAnfang()<0) {
  	    	g2d.drawLine((int)(super.getStartpunkt()), 2 , (int)(super.getEndpunkt()), 2);//obere Linie
  	    	// abs puts a negative x outline on the same side of the baseline as a positive one.
  	    	// Only the arrow angle, 3*PI instead of 2*PI, shows the direction.
  	    	g2d.drawLine((int)(super.getStartpunkt()),2, (int)(super.getStartpunkt()), abs((int)(super.getXWertAnfang()*skalierung)));//linke Linie
  	    	g2d.drawLine((int)(super.getStartpunkt()), abs((int)(super.getXWertAnfang()*skalierung)), (int)(super.getEndpunkt()), abs((int)(xWertEnde*skalierung)));//schräge Linie
  	    	g2d.drawLine((int)(super.getEndpunkt()), 2, (int)(super.getEndpunkt()), abs((int)(xWertEnde*skalierung)));//rechte Linie
  	    	
  	    	g2d.setColor(Color.BLACK); 
  	    	
  			if(super.getZeichneRes()!=true){
  		  			// h runs from 0 to span/20 minus 1. Start 100 and end 160 give 100, 120 and
  		  			// 140. A reversed load gives the start minus 20, 40 and 60.
  		  			for(int h=0; h<=abs(super.getEndpunkt()-super.getStartpunkt())/20-1; h++) {
  		  				
  		  				if(super.getEndpunkt()>super.getStartpunkt())
  		  					positionen_p.add(new Position(super.getStartpunkt()+20*h, 15, 3*PI));
  		  				
  		  				if(super.getEndpunkt()<super.getStartpunkt())
  		  					positionen_p.add(new Position(super.getStartpunkt()-20*(h+1), 15, 3*PI));
  		  			}
  		  			
  	  				boolean CheckGroessePfeil=false;
  	
  		  			for(int i=0; i<positionen_p.size(); i++)
  			  			if(abs(super.getXWertAnfang()*skalierung/pfeillaenge+(xWertEnde-super.getXWertAnfang())*skalierung*(positionen_p.get(i).x - super.getStartpunkt())/(pfeillaenge*(super.getEndpunkt()-super.getStartpunkt())))>4) {
  			  				graphics.drawVector(positionen_p.get(i),(20)/pfeillaenge, pfeillaenge);
  					  		CheckGroessePfeil=true;
  			  			}
  		  					  		
  					positionen_p.clear();					
  			  			// As in the positive branch, when no position passed, every rebuilt
  			  			// position gets a fixed-length arrow.
  			  			if(CheckGroessePfeil==false) {
  				  			for(int h=0; h<=abs(super.getEndpunkt()-super.getStartpunkt())/20-1; h++) {
  				  				
  				  				if(super.getEndpunkt()>super.getStartpunkt())
  				  					positionen_p.add(new Position(super.getStartpunkt()+20*h, 15, 3*PI));
  				  				
  				  				if(super.getEndpunkt()<super.getStartpunkt())
  				  					positionen_p.add(new Position(super.getStartpunkt()-20*(h+1), 15, 3*PI));
  				  			}
  			  				
  			  				for(int h=0; h<positionen_p.size(); h++) {
  				  				graphics.drawVector(positionen_p.get(h),(20)/pfeillaenge, pfeillaenge);
  			  				}
  			  			}
  			  		}
  			}
}
	
	public void reset() {
		// Clears the base values first, then the end intensities and the length. The constructor
		// calls this before any values are set.
		super.reset();
		laenge=0;
		xWertEnde=0;
		yWertEnde=0;
	}

  	
}

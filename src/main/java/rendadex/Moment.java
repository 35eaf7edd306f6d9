/*
 * Models a point moment on the beam. It stores a position and a signed magnitude, and passes the
 * position to the Rendadex base as both start and end point, with the magnitude as the x value.
 * Every resultant query returns zero. paint draws a circular turning arrow whose head side follows
 * the sign. A static counter tallies every construction.
 */
package rendadex;

import static java.awt.BasicStroke.CAP_BUTT;
import static java.awt.BasicStroke.JOIN_MITER;
import static java.lang.Math.PI;
import static java.lang.Math.abs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import library.Position;

import painting.GraphicsHelper;

public class Moment extends Rendadex {
	
	private double lageMoment, betrMoment;
	private static int zaehlerMom = 0;//Statische Variable, um die Anzahl der Momente zu bestimmen
	
	public Moment() {
		super(Type.MOMENT);
		this.reset();
		// Both constructors pass through here, so each new Moment adds exactly one to the count
		// shared by all instances, and nothing decrements it.
		zaehlerMom++;
	}

	public Moment(double betrMoment, double lageMoment) {
		this();
		setRendadex(lageMoment, betrMoment);
	}
	
	public void setRendadex(double lageMoment, double betrMoment) {
		
		this.betrMoment = betrMoment;
		this.lageMoment = lageMoment;
		
		// The position goes in as both start and end point, the magnitude as the x value and 0 as
		// the y value, yet the overrides below still report no force.
		super.setRendadex(lageMoment, lageMoment, betrMoment, 0);
	}
	
	
	

//*********Abgeleitete Methoden
	@Override
	public double BetragResX() {
		
		return 0;
	}
	
	public double BetragResY() {
		
		return 0;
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
	
	public double LageRes() {
		
		return 0;
	}
	
	public void paint(Graphics g) {
    	
    	Graphics2D g2d = (Graphics2D) g;
    	GraphicsHelper graphics = new GraphicsHelper(g);		
		graphics.setAntialiasing(true);
		g2d.setStroke(new BasicStroke(1, CAP_BUTT, JOIN_MITER));
		g2d.setColor(Color.BLACK);
		if (super.getZeichneRes()==true)
			g2d.setColor(Color.DARK_GRAY);
    			
		//Drehpfeil für das Moment
		if(betrMoment>0) {
			// A positive moment puts the arrow head on the right of the 20-pixel circle, at
			// lageMoment+10, and a negative one on the left, at lageMoment-10.
			g2d.drawOval((int)lageMoment-10, -10, 20, 20);
			graphics.drawVector(new Position((int)(lageMoment+10), 1, -2*PI/5),0,2);
		}
		if(betrMoment<0) {
			g2d.drawOval((int)lageMoment-10, -10, 20, 20);
			graphics.drawVector(new Position((int)(lageMoment-10), 1, -2*PI/3),0,2);
		}
		
		if(betrMoment!=0) {
			// The label divides the rounded absolute value by 100, so betrMoment -250 shows as
			// 2.5Nm; only the arrow head shows the sign.
			graphics.drawString(String.valueOf((Math.round(abs(betrMoment))/100.))+"Nm", 20, new Position((int)(lageMoment-10), 13, 0));
		}
		g2d.setColor(Color.BLACK);
	}

//*********weitere get()-Methoden	
	public double getLageMoment() {
		
		return lageMoment;
	}
	
	public double getBetragMoment() {
		
		return betrMoment;
	}
	
	public int getZaehlerMom() {
		
		return zaehlerMom;
	}

	
//*********weitere Methoden
	public void print() {
		System.out.println("Moment:");
		System.out.println("Lage:      "+lageMoment+"   Betrag:    "+betrMoment);
	}

	@Override
	public void reset() {
		betrMoment = 0;
		lageMoment = 0;
	}

	@Override
	public void getMousePoint(Point2D p) {
		// Places the moment only when x is non-negative and the current start point is negative,
		// and rounds x to a whole number.
		if(p.getX()>=0 && this.getStartpunkt()<0) {
			this.setStartpunkt(Math.round(p.getX()));
			this.setEndpunkt(Math.round(p.getX()));
		}
		
	}
}

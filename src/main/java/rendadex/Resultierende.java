/*
 * Holds one resultant force, given by its position along the beam and its x and y components, and
 * paints it as blue arrows. Arrow lengths are scaled against the value returned by
 * MainFrame.getTrag().berResMax(). Each label shows its component rounded to two decimals in
 * newtons. maxResultierende is only stored and returned, and reset leaves it untouched.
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

import library.Position;

import painting.GraphicsHelper;
import painting.Paintable;

public class Resultierende implements Paintable {
	
	private double lageRes=0;
	private double xWertRes=0;
	private double yWertRes=0;
	private double maxResultierende=0;
	
	public Resultierende() {
		this.reset();
	}
	
	public Resultierende(double lageRes, double xWertRes, double yWertRes) {
		this();
		this.setRes(lageRes, xWertRes, yWertRes);
	}
	
//******Printmethoden
	public void printRes() {
		System.out.println("Lage Res.: " + lageRes);
		System.out.println("X Wert Res.: " + xWertRes);
		System.out.println("Y Wert Res.: " + yWertRes);
	}
	
//******Setmethoden
	public void setRes(double lageRes,  double xWertRes, double yWertRes) {
		this.lageRes = lageRes;
		this.xWertRes = xWertRes;
		this.yWertRes = yWertRes;
	}
	
//******Getmethoden
	public double getLageRes() {
		return lageRes;
	}
	
	public double getXWertRes() {
		return xWertRes;
	}
	
	public double getYWertRes() {
		return yWertRes;
	}

//*******weitere Methoden
	public void reset() {
		lageRes=0;
		xWertRes=0;
		yWertRes=0;
	}
	
  	public void paint(Graphics g) {
  		
  		double pfeillaenge=4;
  		double startpfeilpunktX=0, startpfeilpunktY=0;
  		// A maximum of 50 gives scale 100/50*2 = 4, and dividing by pfeillaenge turns a 25 N
  		// component into an arrow length of 25*4/4 = 25.
  		double scale=100/(MainFrame.getTrag().berResMax())*2;
  		
  		Graphics2D g2d = (Graphics2D) g;
  		GraphicsHelper graphics = new GraphicsHelper(g);		
		graphics.setAntialiasing(true);
		g2d.setStroke(new BasicStroke(1, CAP_BUTT, JOIN_MITER));
		g2d.setColor(Color.BLUE);
  		
  		// Each nonzero component gets its own arrow at lageRes, so a force with both components
  		// draws two arrows, and a zero component draws nothing.
  		if(yWertRes>0) {
  			graphics.drawVector(new Position(lageRes, 1, 3*PI/2), (int)(yWertRes*scale/pfeillaenge), pfeillaenge);
  			// The label goes at the arrow tip when the scaled length exceeds 20, and otherwise at
  			// a fixed height of 15, so that short arrows still get a readable label.
  			if(yWertRes*scale/pfeillaenge>20) {
  				// Math.round(y*100)/100. keeps two decimals, so 12.345 becomes 1235/100. = 12.35.
  				graphics.drawString(String.valueOf(Math.round((yWertRes)*100)/100.)+"N", 20, new Position(lageRes+5 , yWertRes*scale/pfeillaenge , 0));
  			}
  			if(yWertRes*scale/pfeillaenge <= 20) {
  				graphics.drawString(String.valueOf(Math.round((yWertRes)*100)/100.)+"N", 20, new Position(lageRes+5 , 15 , 0));
  			}
  		}
  		if(yWertRes<0) {
  			graphics.drawVector(new Position(lageRes, -1, 2*PI/0.8), (int)(abs(yWertRes*scale/pfeillaenge)), pfeillaenge);
  			// Downward components use a threshold of 30 and a fallback height of -35, and the
  			// label shows the magnitude without its sign.
  			if(abs(yWertRes*scale/pfeillaenge)>30) {
  				graphics.drawString(String.valueOf(Math.round((abs(yWertRes))*100)/100.)+"N", 20, new Position(lageRes+5 , yWertRes*scale/pfeillaenge , 0));
  			}
  			if(abs(yWertRes*scale/pfeillaenge) <=30) {
  				graphics.drawString(String.valueOf(Math.round((abs(yWertRes))*100)/100.)+"N", 20, new Position(lageRes+5 , -35 , 0));
  			}
  		}
  		if(xWertRes>0) {
  			graphics.drawVector(new Position(lageRes, 10, 2*PI), (int)(xWertRes*scale/pfeillaenge), pfeillaenge);
  			if(xWertRes*scale/pfeillaenge>20) {
  				// For x components the label height stays at 15, and only its horizontal offset
  				// depends on the length: 50 left of lageRes for long arrows, 30 for short ones.
  				graphics.drawString(String.valueOf(Math.round((xWertRes)*100)/100.)+"N", 20, new Position(lageRes-50 , 15 , 0));
  			}
  			if(xWertRes*scale/pfeillaenge <= 20) {
  				graphics.drawString(String.valueOf(Math.round((xWertRes)*100)/100.)+"N", 20, new Position(lageRes-30, 15 , 0));
  			}
  		}
  		if(xWertRes<0) {
  			graphics.drawVector(new Position(lageRes, 10, 3*PI), (int)(abs(xWertRes*scale/pfeillaenge)), pfeillaenge);
  			if(abs(xWertRes*scale/pfeillaenge)>20) {
  				graphics.drawString(String.valueOf(Math.round((abs(xWertRes))*100)/100.)+"N", 20, new Position(lageRes+10, 15 , 0));
  			}
  			if(abs(xWertRes*scale/pfeillaenge) <= 20) {
  				graphics.drawString(String.valueOf(Math.round((abs(xWertRes))*100)/100.)+"N", 20, new Position(lageRes+10, 15 , 0));
  			}
  		}
  		
  	}


	//******** get-Methoden
	public double getMaxResultierende() {
		return maxResultierende;
	}
	
//********* set-Methoden
	public void setMaxResultierende(double maxResultierende) {
		this.maxResultierende = maxResultierende;
	}



}

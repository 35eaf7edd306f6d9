/*
 * Abstract base for placed load objects: it holds a start and end x position, initial x and y
 * values and a Type tag, while subclasses supply the resultants and the painting. Positions begin
 * at -1 as unset and are filled by successive mouse clicks until created reports both are set.
 */
package rendadex;

import java.awt.Graphics;
import java.awt.geom.Point2D;

import painting.Paintable;

public abstract class Rendadex implements Paintable 
{
	public enum Type
	{
		EINZELLAST,
		FLAECHENLAST,
		DREIECKSLAST,
		TRAPEZLAST,
		MOMENT,
		SEINZELLAST;
	
		/**
		 * Maps 0 to 5 onto the constants in declaration order, and any other value, negative or
		 * too large, falls back to EINZELLAST.
		 */
		public static Type identify(int objectTypeInt)
		{
			switch (objectTypeInt)
			{
				case 0:
					return EINZELLAST;
				case 1:
					return FLAECHENLAST;
				case 2:
					return DREIECKSLAST;
				case 3:
					return TRAPEZLAST;
				case 4:
					return MOMENT;
				case 5:
					return SEINZELLAST;
				default:
					return EINZELLAST;
			}
		}
	};
	
	/**
	 * Because this is static, setZeichneRes on any instance switches result drawing for every
	 * Rendadex at once.
	 */
	private static boolean zeichneRes = false;
	
	private double startpunkt;
	private double endpunkt;
	private double xWertAnfang, yWertAnfang;
	private Type type;

	
	public Rendadex(Type type)
	{
		// reset runs before the type is stored and never touches type, so the given type survives.
		this.reset();
		this.type = type;
	} 
	
	public abstract double BetragResX();
	public abstract double BetragResY();
	public abstract double LageRes();
	public abstract double getLaenge();
	public abstract double getXWertEnde();
	public abstract double getYWertEnde();
	
	public abstract void paint(Graphics g);
	

	/**
	 * Sets all four values in one call without checking order, so endpunkt may end up less than
	 * startpunkt.
	 */
	public void setRendadex(double startpunkt, double endpunkt, double xWertAnfang, double yWertAnfang)
	{
		this.xWertAnfang=xWertAnfang;
		this.yWertAnfang=yWertAnfang;
		this.startpunkt=startpunkt;
		this.endpunkt=endpunkt;
	}

	public void setType(Type type)
	{
		this.type = type;
	}
	
	public Type getType()
	{
		return this.type;
	}
	
	public void setStartpunkt(double startpunkt)
	{
		this.startpunkt=startpunkt;
	}

	public double getStartpunkt()
	{
		return startpunkt;
	}

	public void setEndpunkt(double endpunkt)
	{
		this.endpunkt=endpunkt;
	}

	public double getEndpunkt()
	{
		return endpunkt;
	}

	public void setXWertAnfang(double xWertAnfang)
	{
		this.xWertAnfang=xWertAnfang;
	}

	public double getXWertAnfang()
	{
		return xWertAnfang;
	}

	public void setYWertAnfang(double yWertAnfang)
	{
		this.yWertAnfang=yWertAnfang;
	}

	public double getYWertAnfang()
	{
		return yWertAnfang;
	}

	public void print()
	{
		System.out.println("Startpunkt: " + startpunkt + "   X-Wert Anfang: " + xWertAnfang + "   Y-Wert Anfang: " + yWertAnfang);
	}
 
	public void reset()
	{
		// -1 marks a position as unset, which created and getMousePoint rely on, while 0 is a
		// valid position.
		startpunkt = -1;
		endpunkt= -1;
		xWertAnfang=0;
		yWertAnfang=0;
	}

	public boolean created() 
	{
		return startpunkt>=0 && endpunkt>=0;
	}

	/**
	 * Does nothing here; subclasses can override it.
	 */
	public void getMouseMove(Point2D originalPoint, Point2D currentPoint)
	{
	}

	/**
	 * Clicks with a negative x are ignored. While startpunkt is still unset (-1), a click sets it;
	 * after that, each click sets endpunkt.
	 */
	public void getMousePoint(Point2D point)
	{
		if (point.getX() >= 0)
		{
			if (startpunkt < 0) 
			{
				startpunkt = point.getX();
			}
			else 
			{
				endpunkt = point.getX();
			}
		}
	}

	public boolean getZeichneRes() {
		return zeichneRes;
	}
	public void setZeichneRes(boolean zeichneRes) {
		Rendadex.zeichneRes = zeichneRes;
	}

}

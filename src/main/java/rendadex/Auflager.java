/*
 * Models one support on a beam at position xPos, where three flags mark which of the x, y and
 * moment directions are active and Wertigkeit counts the active ones. Reaction values live in one
 * Moment and two Einzellast objects, which setXPos moves and zeroes and which setMoment and
 * setKraft fill only for active directions. Winkel and yDurchbiegung are stored only while the
 * moment or y flag is off. paint draws a symbol chosen by the flag combination, or a triangle
 * marker when zeichneRes is set.
 */
package rendadex;

import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import library.Library;
import library.Position;

import painting.GraphicsHelper;
import painting.Paintable;

public class Auflager implements Paintable {
	/**
	 * Index 0 is x force, 1 is y force and 2 is moment, matching setKraft and setMoment; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	private boolean[] Freiheitsgrad;
	/**
	 * Must equal the number of true flags, and both flag setters keep it in step.
	 */
	private int Wertigkeit;	
	private Moment Mwert;				
	private Einzellast Xwert;				
	private Einzellast Ywert;	
	
	private double Winkel=0;
	private double yDurchbiegung=0;
	
	private double xPos;
	private boolean zeichneRes=false;

	/**
	 * reset allocates the flag array and value objects, so every instance has them before any
	 * setter runs.
	 */
	public Auflager(){
		this.reset();
	}

	public Auflager(double Position, boolean FGx, boolean FGy, boolean FGphi){
		this();
		this.setAuflager(Position, FGx, FGy, FGphi);
	}

	public void setAuflager(double Position, boolean FGx, boolean FGy, boolean FGphi){
		this.setXPos(Position);
		this.setFreiheitsgrade(FGx,FGy,FGphi);   
	}

	/**
	 * Recounts Wertigkeit from the new flags.
	 */
	public int setFreiheitsgrade(boolean FGx, boolean FGy, boolean FGphi){
		Freiheitsgrad[0]=FGx;
		Freiheitsgrad[1]=FGy;
		Freiheitsgrad[2]=FGphi;
		// Counting from scratch makes the result independent of earlier flags; for example, (true,
		// true, false) gives 2.
		Wertigkeit=0;
		for(int x=0; x<3; x++){
			if(Freiheitsgrad[x]==true){
				Wertigkeit++;
			}
		}
		return Wertigkeit;
	}

	public boolean setFreiheitsgrad(boolean FG, int index){
		
		// The count changes by one only when the flag actually flips, so setting a true flag to
		// true again leaves Wertigkeit unchanged.
		if (Freiheitsgrad[index] == true && FG == false)
			Wertigkeit--;
		if (Freiheitsgrad[index] == false && FG == true)
			Wertigkeit++;
		Freiheitsgrad[index] = FG;
		return FG;
	}

	public boolean getFreiheitsgrad(int richtung){
		return Freiheitsgrad[richtung];
	}

	public int getWertigkeit(){
		return Wertigkeit;
	}

	public int setXPos(double Position){
		xPos=Position;
		// Moving the support rewrites all three reaction objects at the new position with zero
		// values, so earlier reactions are discarded; the method returns 1 in every case.
		Mwert.setRendadex(Position,0);
		Xwert.setRendadex(xPos,0,0);
		Ywert.setRendadex(xPos,0,0);
		return 1;
	}

	public double getXPos(){
		return xPos;
	}

	public int setMoment(double MomentBetrag){
		int bit=0;
		if(Freiheitsgrad[2]){
			Mwert.setRendadex(xPos, MomentBetrag);
			bit=1;
		}
		return bit;
	}

	public double getMoment(){
		// Returns -1 when the moment flag is off, without reading Mwert.
		if(Freiheitsgrad[2])
			return Mwert.getBetragMoment();
		else
			return -1;
	}

	public int setKraft(double KraftBetrag, int Richtung){
		int bit=0;
		// Direction 0 stores the value as the x component of Xwert and 1 as the y component of
		// Ywert; other directions, or a direction whose flag is off, store nothing and return 0.
		if(Richtung>=0 && Richtung<2){
			if(Freiheitsgrad[Richtung]){
				if(Richtung==0)
					Xwert.setRendadex(xPos, KraftBetrag, 0);
				if(Richtung==1)
					Ywert.setRendadex(xPos, 0, KraftBetrag);
				bit=1;
			}
		}
		return bit;
	}

	public double getYwert(){
		return Ywert.getYWertAnfang();
	}

	public double getXwert(){
		return Xwert.getXWertAnfang();
	}

	public int setWinkel(double a){
		int bit=0;
		// The angle is kept only while the moment flag is off; otherwise the call returns 0 and
		// Winkel keeps its old value.
		if(getFreiheitsgrad(2)==false){
			Winkel=a;
			bit=1;
		}
		return bit;
	}

	public double getWinkel(){
		return Winkel;
	}

	public int setYDurchbiegung(double a){
		int bit=0;
		// The same rule applies to deflection, using the y flag.
		if(getFreiheitsgrad(1)==false){
			yDurchbiegung=a;
			bit=1;
		}
		return bit;
	}

	public double getYDurchbiegung(){
		return yDurchbiegung;
	}

	public void print(){
		System.out.println("\n**Auflager**");
		System.out.println("Xpos:" + xPos);
		System.out.println("Wertigkeit" + Wertigkeit);
		
		Mwert.print();
		Xwert.print();
		Ywert.print();
	}

	public void paint(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;
		GraphicsHelper helper = new GraphicsHelper(g2);

		helper.setAntialiasing(true);
		g2.setColor(Color.BLACK);

		// Each flag combination below picks one symbol, and (false,true,true), (true,false,false)
		// and (false,false,false) match no branch, so they draw nothing.
		if (!zeichneRes)
		{
			// With x and y active and no moment, the helper draws the FIXED bearing at y -1.
			if ((Freiheitsgrad[0]) && (Freiheitsgrad[1]) && (!Freiheitsgrad[2]))
			{
				Position pos = new Position(xPos, -1.0, 0.0);
				helper.drawBearing(Library.BearingType.FIXED, pos);
			}

			if ((!Freiheitsgrad[0]) && (Freiheitsgrad[1]) && (!Freiheitsgrad[2]))
			{
				Position pos = new Position(xPos, -1.0, 0.0);
				helper.drawBearing(Library.BearingType.FLOATING, pos);
			}

			if ((Freiheitsgrad[0]) && (Freiheitsgrad[1]) && (Freiheitsgrad[2]))
			{
				helper.setAntialiasing(true);
				g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

				// An exact double comparison against 0 and the beam length from MainFrame decides
				// interior versus end, so a position merely close to an end is drawn as interior.
				if ((xPos != MainFrame.getTrag().getLaenge()) && (xPos != 0))
				{
					g2.setStroke(new BasicStroke(5,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)xPos, 0, (int)xPos, -15);
					g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)(xPos-20), -15, (int)(xPos+20), -15);
					// Six hatch strokes 8 apart hang under the base line; t = 0 runs from xPos-20
					// at y -15 to xPos-28 at y -23.
					for (int t=0; t < 6; t++)
					{
						g2.drawLine((int)(xPos-20+t*8), -15, (int)(xPos-20+(t-1)*8), -23);
					}
				}
				else
				{
					g2.drawLine((int)xPos, -48, (int)xPos, 48);
					// At an end, a vertical line from -48 to 48 gets twelve hatch strokes on its
					// outer side: at +8 for the length end and at -8 for 0.
					for (int t=0; t < 12; t++)
					{
						if (xPos == MainFrame.getTrag().getLaenge())
							g2.drawLine((int)(xPos+8), -40+(t-1)*8, (int)xPos, -40+t*8);
						if (xPos == 0)
							g2.drawLine((int)(xPos-8), -40+(t-1)*8, (int)xPos, -40+t*8);
					}
				}
			}

			// With x and moment active and no y, the symbol matches the all-active one but adds
			// two short verticals at xPos plus and minus 4.
			if ((Freiheitsgrad[0]) && (!Freiheitsgrad[1]) && (Freiheitsgrad[2]))
			{
				helper.setAntialiasing(true);
				g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

				if ((xPos != MainFrame.getTrag().getLaenge()) && (xPos != 0))
				{
					g2.setStroke(new BasicStroke(5,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)xPos, 0, (int)xPos, -12);
					g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)(xPos-4), -5, (int)(xPos-4), -15);
					g2.drawLine((int)(xPos+4), -5, (int)(xPos+4), -15);
					g2.drawLine((int)(xPos-20), -15, (int)(xPos+20), -15);
					for (int t=0; t < 6; t++)
					{
						g2.drawLine((int)(xPos-20+t*8), -15, (int)(xPos-20+(t-1)*8), -23);
					}
				}
				else
				{
					if (xPos == 0)
					{
						g2.drawLine(-4, -48, -4, 48);
						for (int t=0; t < 12; t++)
						{
							g2.drawLine(-8, -40+(t-1)*8, -4, -40+t*8);
						}
						g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
						g2.drawLine(0, -8, 0, 8);
					}
					if (xPos == MainFrame.getTrag().getLaenge())
					{
						g2.drawLine((int)(xPos+4), -48, (int)(xPos+4), 48);
						for (int t=0; t < 12; t++)
						{
							g2.drawLine((int)(xPos+4), -40+(t-1)*8, (int)(xPos+8), -40+t*8);
						}
						g2.setStroke(new BasicStroke(2,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
						g2.drawLine((int)xPos, -8, (int)xPos, 8);
					}
				}
			}

			// With only the moment active, the symbol adds horizontal bars at y -5 and 5 and sits
			// 5 units lower than the other interior symbols.
			if ((!Freiheitsgrad[0]) && (!Freiheitsgrad[1]) && (Freiheitsgrad[2]))
			{
				helper.setAntialiasing(true);
				g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));

				if ((xPos != MainFrame.getTrag().getLaenge()) && (xPos != 0))
				{
					g2.setStroke(new BasicStroke(5,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)xPos, -5, (int)xPos, -17);
					g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
					g2.drawLine((int)xPos+6, -5, (int)xPos-6, -5);
					g2.drawLine((int)xPos+6, 5, (int)xPos-6, 5);
					g2.drawLine((int)(xPos-4), -7, (int)(xPos-4), -20);
					g2.drawLine((int)(xPos+4), -7, (int)(xPos+4), -20);
					g2.drawLine((int)(xPos-20), -20, (int)(xPos+20), -20);
					for (int t=0; t < 6; t++)
					{
						g2.drawLine((int)(xPos-20+t*8), -20, (int)(xPos-20+(t-1)*8), -28);
					}
				}
				else
				{
					if (xPos == 0)
					{
						g2.drawLine(-6, -48, -6, 48);
						for (int t=0; t < 12; t++)
						{
							g2.drawLine(-10, -40+(t-1)*8, -6, -40+t*8);
						}
						g2.drawLine(-3, -8, -3, 8);
						g2.drawLine(-3, -4, 8, -4);
						g2.drawLine(-3, 4, 8, 4);
					}
					if (xPos == MainFrame.getTrag().getLaenge())
					{
						g2.drawLine((int)(xPos+6), -48, (int)(xPos+6), 48);
						for (int t=0; t < 12; t++)
						{
							g2.drawLine((int)(xPos+10), -40+(t-1)*8, (int)(xPos+6), -40+t*8);
						}
						g2.drawLine((int)xPos+3, -8, (int)xPos+3, 8);
						g2.drawLine((int)xPos+3, -4, (int)xPos-8, -4);
						g2.drawLine((int)xPos+3, 4, (int)xPos-8, 4);
					}
				}
			}
		}

		// Result mode replaces the support symbol with a light gray triangle of size 15 at y -3
		// for any support with at least one active flag, then resets the color to black.
		if (zeichneRes)
		{
			Position pos = new Position(xPos, -3.0, 0.0);

			if ((Freiheitsgrad[0]) || (Freiheitsgrad[1]) || (Freiheitsgrad[2]))
			{
				helper.drawTriangle(pos, Color.WHITE, Color.LIGHT_GRAY, 15.0f);
				g2.setColor(Color.BLACK);
			}
		}
	}

	public Moment getMomentObj(){
		return Mwert;
	}
 
	/**
	 * Winkel, yDurchbiegung and zeichneRes are not touched here and keep their values across a
	 * reset.
	 */
	public void reset(){
		Freiheitsgrad = new boolean[3];
		Wertigkeit = 0;

		Mwert = new Moment();
		Xwert = new Einzellast();
		Ywert = new Einzellast();
		xPos = 0;
	}

	public boolean getZeichneRes() {
		return zeichneRes;
	}
	public void setZeichneRes(boolean zeichneRes) {
		this.zeichneRes = zeichneRes;
	}
}

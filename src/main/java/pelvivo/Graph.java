package pelvivo;

import zendabex.Koordinatensystem;
import zendabex.MainFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import library.Position;

import painting.GraphicsHelper;
import painting.Paintable;

/**
 * Draws one force curve over a fixed axis frame. x is the sample index, which the labels read as
 * hundredths of a metre, so 250 is shown as "2.5m".
 */
public class Graph implements Paintable {
	public enum Type {
		qVERLAUF,
		QUERKRAFT,
		MOMENT,
		VERDREHUNG,
		DURCHSENKUNG,
		NORMALKRAFT;
		/**
		 * Numbers 0 to 5 map in declaration order; any other number falls back to qVERLAUF.
		 */
		public static Type identify(int i){
			switch(i){
			case 0 : return qVERLAUF;
			case 1 : return QUERKRAFT;
			case 2 : return MOMENT;
			case 3 : return VERDREHUNG;
			case 4 : return DURCHSENKUNG;
			case 5 : return NORMALKRAFT;
			}
			return qVERLAUF;
		}
	}

	private Type type;
	private int[] yWerte;
	private int[] xWerte;
	/**
	 * These start as empty arrays so that paint's marker loops run zero times until values are
	 * added.
	 */
	private int[] maxX = new int[0];
	private double[] maxYWerte = new double[0];
	private int[] Nullstellen = new int[0];
	private Koordinatensystem kS;


	/**
	 * Leerer Graph, fuer spaetere Verwendung
	 */
	public Graph() {}

	/**
	 * Graph wird direkt anhand seiner Y Werte initialisiert 
	 * @param yWerte Y-Werte
	 * @param type Typ / Farbe
	 */
	public Graph(int[] yWerte, Type type) {
		this();
		this.setGraph(yWerte, type);
	}
	/**
	 * Graph wird anhand der Y Werte neu initialisiert 
	 * @param yWerte Y-Werte
	 * @param type Typ / Farbe
	 */
	public void setGraph(int[] yWerte, Type type) {
		
		// x-values are the indices 0..n-1, so each y-value takes one horizontal pixel.
		xWerte = new int[yWerte.length];
		this.type = type;
		for(int i=0;i<yWerte.length;i++){
			xWerte[i]=i;
		}
		
		// Kept by reference, so later changes by the caller show in the next paint.
		this.yWerte = yWerte;
	}

	@Override
	public void paint(Graphics g1) {
		Graphics2D g = (Graphics2D) g1;
		GraphicsHelper gh = new GraphicsHelper(g1);
		gh.setAntialiasing(true);
		
		g.setColor(Color.BLACK);
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));	
		g.drawLine(0, -150, 0,135); 	// "Y-Achse"
		g.setStroke(new BasicStroke(2.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));	
		// setGraph must have run before paint, since xWerte is only created there.
		g.drawLine(-10, 0, xWerte.length,0 );	// "X-Achse"
		gh.drawArrowFrom(new Position(0,-150,-Math.PI/2),4);	// Pfeil Y-Achse
		gh.drawString("+",30,new Position(-25,-77,0));	// Y-Achse + und -
		gh.drawString("_",30,new Position(-25,77,0));
		
		// With grenze 5, faktor is 5/200 = 0.025 and no Y scale is drawn. Only x ticks every 50
		// pixels, labelled 0.0 to 5.0, appear.
		kS = new Koordinatensystem(140,5,false);	// Koordinaten eintragen
		kS.paint(g1);
		
		// Nullstellen (ohne Anfang und Ende des Tragwerks)
		for(int n=0;n<Nullstellen.length;n++){
			// Zeros at 0 and at the beam length cast to int are skipped, so the ends of the
			// structure get no marker. Duplicate entries are drawn twice.
			if(Nullstellen[n]!=0&&Nullstellen[n]!=(int)MainFrame.getTrag().getLaenge()){
				g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
				g.setColor(Color.LIGHT_GRAY);
				g.drawLine(Nullstellen[n],200, Nullstellen[n], -200);
				Position pos = new Position(Nullstellen[n]+5, -160,0);
				gh.drawString(String.valueOf(Nullstellen[n]/100.0)+"m",15,pos); // Nullstellen
			}
		}
		
		// Gridlines (Hilfslinien, um maximalen Wert auf x Achse ablesen zu koennen )
		for(int n=0;n<maxX.length;n++){
			g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
			g.setColor(Color.LIGHT_GRAY);
			if(n==maxX.length-1||maxX[n]+1!=maxX[n+1]){
				g.drawLine(maxX[n],200, maxX[n], -200); 			// vertikale Linien
				Position pos = new Position(maxX[n]+5, -160,0);
				gh.drawString(String.valueOf(maxX[n]/100.0)+"m",20,pos);	// x-Achse Werte
			}
		}

		// Maximalwerte zeichnen
		for(int m=0;m<maxX.length;m++){
			g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			// The label sits 10 pixels beyond the curve point on its own side: y -40 gives -50,
			// then -57.5 after the shift below. Every maxX entry must be a valid index into
			// yWerte.
			Position pos = new Position(maxX[m]-5, Math.signum(yWerte[maxX[m]]) * (Math.abs(yWerte[maxX[m]]) + 10), 0);
			if(Math.signum(yWerte[maxX[m]])==-1){
				pos.move(0, -7.5);
			}
			if(Math.signum(yWerte[maxX[m]])==0){	// falls vorzeichen = 0 wird es so abgezogen, dass es nicht auf der Linie liegt
				pos.move(0, -17.5);
			}

			if(type==Type.QUERKRAFT){
				double d = maxYWerte[m];
				g.setColor(Color.BLUE);
				gh.drawString(String.valueOf(((Math.round(d*100))/100.0)) + "N",20,pos);	// Maximalwert QQ
			}
			if(type==Type.MOMENT){
				// Moment values are divided by 100 before rounding to two decimals, so 12345 is
				// shown as "123.45Nm".
				double d = maxYWerte[m]/100;
				g.setColor(Color.RED);
				gh.drawString(String.valueOf(((Math.round(d*100))/100.0)) + "Nm",20,pos);	// Maximalwert Moment
			}
			if(type==Type.NORMALKRAFT){
				double d = maxYWerte[m];
				g.setColor(Color.green);
				gh.drawString(String.valueOf(((Math.round(d*100))/100.0)) + "N",20,pos);	// Maximalwert Normalkraft
			}
		}
		
		// eigentlicher Graph wird zuletzt gezeichnet
		if(type==Type.QUERKRAFT) g.setColor(Color.BLUE);
		if(type==Type.MOMENT) g.setColor(Color.RED);
		if(type==Type.NORMALKRAFT) g.setColor(Color.GREEN);
		// Other types get no value label and draw the curve in whatever colour was last set.
		g.setStroke(new BasicStroke(2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
		// Uses xWerte.length points, so an array passed to setYWerte must not be shorter than the
		// one given to setGraph.
		g.drawPolyline(xWerte, yWerte, xWerte.length);

	}
	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
	/**
	 * Returns the internal array; changes by the caller affect the next paint.
	 */
	public int[] getMaxX() {
		return maxX;
	}
	/**
	 * maxYWerte must be at least as long as maxX, since addMax copies both by maxX's length.
	 */
	public void setMax(int[] x, double[] y) {
		this.maxX = x;
		this.maxYWerte=y;
	}
	/**
	 * Appends by copying both arrays into ones a slot longer. Each call costs time in proportion
	 * to the list length.
	 */
	public void addMax(int x, double y){
		int[] aktuellX = new int[maxX.length];
		double[] aktuellY = new double[maxYWerte.length];
		for(int i=0; i<maxX.length; i++){ // aktuelle Liste von Maxima der X- bzw. Y-Werte in andere Liste kopiert
			aktuellX[i]=maxX[i];
			aktuellY[i]=maxYWerte[i];
		}
		maxX = new int[aktuellX.length+1]; // x- und y- Liste werden um eins verlaengert, damit neuer Eintrag noch Platz hat
		maxYWerte = new double[aktuellX.length+1];
		for(int i=0; i<aktuellX.length; i++){// x- und y-Wert der aktuellen Liste werden in die neue Liste uebernommen.
			maxX[i]=aktuellX[i];
			maxYWerte[i]=aktuellY[i];
		}
		maxX[aktuellX.length]=x; // Eingang des uebergebenen x und y Wertes an die letzte Stelle der neuen Liste.
		maxYWerte[aktuellX.length]=y;
	}
	
	/**
	 * gibt Nullstellen der Graphen zurueck
	 * @return Nullstellen der Graphen
	 */
	public int[] getNullstellen() {
		return Nullstellen;
	}
	/**
	 * setzt Nullstellen der Graphen neu
	 * @param nullstellen neue Nullstellen
	 */
	public void setNullstellen(int[] nullstellen) {
		Nullstellen = nullstellen;
	}
	/**
	 * Appends without checking for duplicates; each call copies the whole array.
	 */
	public void addNullstellen(int x){
		int[] aktuellX = new int[Nullstellen.length];
		for(int i=0; i<Nullstellen.length; i++){ // aktuelle Liste der Nullstellen in andere Liste kopiert
			aktuellX[i]=Nullstellen[i];
		}
		Nullstellen = new int[aktuellX.length+1]; // Liste wird um eins verlaengert, damit neuer Eintrag noch Platz hat
		for(int i=0; i<aktuellX.length; i++){// Werte der aktuellen Liste werden in die neue Liste uebernommen.
			Nullstellen[i]=aktuellX[i];
		}
		Nullstellen[aktuellX.length]=x; // Eingang des uebergebenen x Wertes an die letzte Stelle der neuen Liste.
	}
	
	public int[] getYWerte() {
		return yWerte;
	}
	public void setYWerte(int[] werte) {
		yWerte = werte;
	}
	public int getYWert(int i) {
		return yWerte[i];
	}

}

/*
 * An action that, each time it fires, opens a small info window at a fixed screen position, with
 * an HTML label in the center and a close button at the bottom. The constructor sets only the menu
 * text, tooltip and mnemonic, and all window building happens in actionPerformed.
 */
package actions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

public class aboutAction extends AbstractAction {  
    
    /**
     * The null icon means menus and buttons built from this action show text only, and mnemo is
     * stored as the MNEMONIC_KEY value, so it should be a key code.
     */
    public aboutAction(String menuEintrag, String descr, Integer mnemo) {  
        super(menuEintrag, null);
        putValue(SHORT_DESCRIPTION, descr);  
        putValue(MNEMONIC_KEY, mnemo);  
    }  

    public void actionPerformed(ActionEvent ev) {  
        // Each call builds a new window; the close button below disposes of it.
        final JFrame window = new JFrame("Info");  
  
        window.setPreferredSize(new Dimension(280,420));
        window.setLocation(new Point(100,100));
        window.setLayout(new BorderLayout());

        JLabel label = new JLabel();

        label.setPreferredSize(new Dimension(250,350));
        label.setOpaque(true);
        label.setBorder(new EmptyBorder(20,20,20,20));

		// The text is wrapped in html tags so the JLabel renders line breaks, bold and font sizes,
		// and non-ASCII letters are spliced in as Unicode escapes.
		label.setText("<html><center><font size='5'><b>Superpositionsprinzip</b></font><br><font size='3'>(c) 2008 Max Muster</font></center><br><br><font size='2'>Dieses Programm entstand im Rahmen einer Projektarbeit im Sommersemester 2008 am Beispielinstitut der Beispielhochschule. Weitere Infos:<br><br>" +
                "<b>www.beispielinstitut.example/applets<br>max.muster(at)mail.example</b><br><br>" +
                "Beispielhochschule<br>" +
                "Musterfakult" +
                "\u00E4" + "t<br>" +
                "Beispielinstitut<br>" +
                "Musterstra" +
                "\u00DF" + "e 1<br>" +
                "D-00000 Musterstadt<br><br>" +
                "Tel: +49 (0) 00 000 00000<br>Fax: +49 (0) 00 000 00001<br><br></font></html>");

        // The close action captures the final window variable, so each button disposes only the
        // window it was created with.
        JButton button = new JButton(new AbstractAction("Schlie"+"\u00DF"+"en") {

			public void actionPerformed(ActionEvent ae) {
                window.dispose();
            }

        });


        window.add(label, BorderLayout.CENTER);
        window.add(button, BorderLayout.SOUTH);

        // pack sizes the window from the preferred sizes set above before it is shown.
        window.pack();
        window.setVisible(true);
    }

}

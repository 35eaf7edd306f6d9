/*
 * Switches the main structure and the structures of panels 1 and 2 to the Tragwerk number picked
 * by a button (1 to 6). It then rebuilds both panels' paint lists, recalculates all three
 * structures and hands their Verlauf lists to the output panels.
 */
package listeners;

import zendabex.Calculator;
import zendabex.MainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TragwerksButtonListener implements ActionListener
{
	/**
	 * One Calculator is shared by every event this listener handles.
	 */
	Calculator calk = new Calculator();

	@Override
	public void actionPerformed(ActionEvent event) 
	{
		// Both paint lists are emptied before anything else, so supports from the previous
		// structure are not drawn again; this happens even when no command below matches.
		MainFrame.getTa(1).getPdi().unregisterAllPaintables();
		MainFrame.getTa(2).getPdi().unregisterAllPaintables();
		
		// A command outside Trag1 to Trag6 leaves all three structures unchanged but still goes
		// through the repaint and recalculation below.
		if (event.getActionCommand()== "Trag1") 
		{
			MainFrame.getTrag().setTragwerk(1);
			MainFrame.getTa(1).getTrag().setTragwerk(1);
			MainFrame.getTa(2).getTrag().setTragwerk(1);
		} 
		else if (event.getActionCommand()== "Trag2") 
		{
			MainFrame.getTrag().setTragwerk(2);
			MainFrame.getTa(1).getTrag().setTragwerk(2);
			MainFrame.getTa(2).getTrag().setTragwerk(2);
		}
		else if (event.getActionCommand()== "Trag3") 
		{
			MainFrame.getTrag().setTragwerk(3);
			MainFrame.getTa(1).getTrag().setTragwerk(3);
			MainFrame.getTa(2).getTrag().setTragwerk(3);
		}
		else
			if (event.getActionCommand()== "Trag4") 
		{
			MainFrame.getTrag().setTragwerk(4);
			MainFrame.getTa(1).getTrag().setTragwerk(4);
			MainFrame.getTa(2).getTrag().setTragwerk(4);
		}
		else
			if (event.getActionCommand()== "Trag5") 
		{
			MainFrame.getTrag().setTragwerk(5);
			MainFrame.getTa(1).getTrag().setTragwerk(5);
			MainFrame.getTa(2).getTrag().setTragwerk(5);
		}
		else
			if (event.getActionCommand()== "Trag6") 
		{
			MainFrame.getTrag().setTragwerk(6);
			MainFrame.getTa(1).getTrag().setTragwerk(6);
			MainFrame.getTa(2).getTrag().setTragwerk(6);
		}
		
		// For each panel, its supports are registered before calculateAll runs and the structure
		// itself after it.
		for(int i=0;i<MainFrame.getTa(1).getTrag().getAuflagerList().size();i++)
			MainFrame.getTa(1).getPdi().registerPaintable(MainFrame.getTa(1).getTrag().getAuflager(i));
		
		calk.calculateAll(MainFrame.getTa(1).getTrag());
		MainFrame.getTa(1).getPdi().registerPaintable(MainFrame.getTa(1).getTrag());
		
		for(int i=0;i<MainFrame.getTa(2).getTrag().getAuflagerList().size();i++)
			MainFrame.getTa(2).getPdi().registerPaintable(MainFrame.getTa(2).getTrag().getAuflager(i));
		
		calk.calculateAll(MainFrame.getTa(2).getTrag());
		MainFrame.getTa(2).getPdi().registerPaintable(MainFrame.getTa(2).getTrag());
		
		calk.calculateAll(MainFrame.getTrag());
		// Output panel index i shows Verlauf list i+1, so panels 0, 1 and 2 get lists 1, 2 and 3.
		for(int i=0;i<3;i++)
		{
			MainFrame.getFap()[i].setFunktionsAusgabePanel(MainFrame.getTrag().getDarVerlaufList(i+1));
			MainFrame.getTa(1).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(1).getTrag().getDarVerlaufList(i+1));
			MainFrame.getTa(2).getFap(i).setFunktionsAusgabePanel(MainFrame.getTa(2).getTrag().getDarVerlaufList(i+1));
		}
		
	}

	
}

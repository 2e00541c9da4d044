// Stand-in for the edu.colorado.phet.common library, which no registry serves: only the members
// that hw3 calls, written from its callers.
package edu.colorado.phet.common.view;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A panel that stacks what is added to it top to bottom.
 */
public class VerticalLayoutPanel extends JPanel {
    public VerticalLayoutPanel() {
        setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
    }
}

package Main;

/**
 * The main window when SDS is 0
 */

public class MainFrameCall extends Main_2 {
    public MainFrameCall() {
        super();
    }
}

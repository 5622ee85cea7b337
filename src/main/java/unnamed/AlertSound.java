/*
 * Plays the bundled /alert.mid resource as a MIDI alert through the MIDP media Manager, printing
 * and swallowing any failure so play never throws.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class AlertSound {
    private final String midiType = "audio/midi";
    public final String midiPath = "/alert.mid";
    private static Player player;

    public void play(){
        try{
            this.playStream(this.getClass().getResourceAsStream(this.midiPath));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void playStream(InputStream input){
        try{
            // The player is static and shared by every instance, so the previous alert is closed
            // before the new one starts.
            if( player != null  ){
                player.close();
            }

            player = Manager.createPlayer(input, this.midiType);
            player.start();
        }catch( Exception e ){
            e.printStackTrace();
        }
    }
}

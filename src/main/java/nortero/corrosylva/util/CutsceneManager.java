package nortero.corrosylva.util;

import nortero.corrosylva.Corrosylva;

/**
 * Set-up point for cutscenes. The mod defines none yet, so there is nothing to register.
 */
public class CutsceneManager {

    /**
     * Only logs; called once from Corrosylva.onInitialize.
     */
    public static void initialize() {
        // Calling it again only logs again.
        Corrosylva.LOGGER.info("Initializing Cutscene Manager for " + Corrosylva.MOD_ID);
    }
}

package com.torroro.servidor.utils;

import javax.swing.JOptionPane;

/** Message dialogs shown to the user. */
public class CMensajes {

    /**
     * Modal with a null parent, so the caller is blocked until the user closes it.
     */
    public static void mensajeAdvertencia(String mensaje) {
        JOptionPane.showMessageDialog(null, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}

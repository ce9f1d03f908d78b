package com.torroro.servidor.utils;

import java.awt.Component;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Checks of the values typed in the forms. */
public class CValidaciones {

    /** True when texto is one or more digits. */
    public static boolean isNumeric(String texto) {
        // The whole string must match, so empty text, a sign, a space or a decimal point give
        // false, and null throws.
        return texto.matches("[0-9]+");
    }

    /** False, after a warning that names the field by its component name, when a text field of panel is empty. */
    public static boolean validarCampos(JPanel panel) {
        for (Component componente : panel.getComponents()) {
            // Only direct children of panel are checked, not fields inside nested panels. It stops
            // at the first empty field, so there is one warning per call.
            if (componente instanceof JTextField && ((JTextField) componente).getText().trim().isEmpty()) {
                CMensajes.mensajeAdvertencia("El campo " + componente.getName() + " es obligatorio");
                return false;
            }
        }
        return true;
    }
}

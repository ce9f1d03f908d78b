package com.torroro.servidor.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.table.TableModel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/** Writes tables to an .xls workbook that the user chooses, one sheet per table. */
public class GenericExportExcel {

    /**
     * Asks where to save and writes one sheet per table, named after the table, with a row of
     * column names and then every row of the table's model. Nothing is written on cancel.
     */
    public void exportExcel(List<JTable> tables) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // The file is created only after the user approves. Both resources close even on failure,
        // and HSSF writes the binary .xls format.
        try (Workbook libro = new HSSFWorkbook(); OutputStream salida = new FileOutputStream(chooser.getSelectedFile())) {
            for (JTable table : tables) {
                TableModel modelo = table.getModel();
                // Sheet names must differ between tables, because POI refuses a second sheet with
                // a name already in the workbook.
                Sheet hoja = libro.createSheet(table.getName());
                Row fila = hoja.createRow(0);
                for (int c = 0; c < modelo.getColumnCount(); c++) {
                    fila.createCell(c).setCellValue(modelo.getColumnName(c));
                }
                // Data rows start at 1, below the header. Model order is used, so a sort or filter
                // on the view does not change the sheet.
                for (int r = 0; r < modelo.getRowCount(); r++) {
                    fila = hoja.createRow(r + 1);
                    for (int c = 0; c < modelo.getColumnCount(); c++) {
                        Object valor = modelo.getValueAt(r, c);
                        // Numbers are stored as double cells, so a long beyond 2^53 loses digits.
                        // A null value leaves no cell at all.
                        if (valor instanceof Number) {
                            fila.createCell(c).setCellValue(((Number) valor).doubleValue());
                        } else if (valor != null) {
                            fila.createCell(c).setCellValue(valor.toString());
                        }
                    }
                }
            }
            // The stream already created the file, so an IOException here can leave a partial or
            // empty .xls behind the warning.
            libro.write(salida);
        } catch (IOException ex) {
            CMensajes.mensajeAdvertencia("No se pudo guardar el archivo: " + ex.getMessage());
        }
    }
}

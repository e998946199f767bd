/*
 * Backend stand-in for the app's PHP web service: the PDFs it generates (ISM / IMO FAL forms,
 * laytime statements, invoices, pending-item and expense downloads), made from the stored record
 * with OpenPDF.
 */
package backendstub;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Pdfs {
    private static final Font TITLE = new Font(Font.HELVETICA, 16, Font.BOLD);
    private static final Font BOLD = new Font(Font.HELVETICA, 9, Font.BOLD);
    private static final Font TEXT = new Font(Font.HELVETICA, 9);

    private Pdfs() {
    }

    /**
     * A document with a title, the scalar fields of {@code header} as label / value pairs and,
     * when given, one table per list of rows (columns: the union of the rows' scalar keys).
     */
    static byte[] render(String title, Map<String, Object> header, Map<String, List<Map<String, Object>>> tables) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4.rotate(), 30, 30, 30, 30);
        PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new Paragraph(title, TITLE));
        doc.add(new Paragraph(" "));
        if (header != null && !header.isEmpty()) {
            PdfPTable t = new PdfPTable(new float[] {1, 2});
            t.setWidthPercentage(70);
            t.setHorizontalAlignment(Element.ALIGN_LEFT);
            for (Map.Entry<String, Object> e : header.entrySet()) {
                if (e.getValue() instanceof List || e.getValue() instanceof Map) continue;
                String v = Store.str(e.getValue());
                if (v.isEmpty()) continue;
                t.addCell(new PdfPCell(new Phrase(label(e.getKey()), BOLD)));
                t.addCell(new PdfPCell(new Phrase(v, TEXT)));
            }
            doc.add(t);
        }
        if (tables != null) {
            for (Map.Entry<String, List<Map<String, Object>>> e : tables.entrySet()) {
                List<Map<String, Object>> rows = e.getValue();
                doc.add(new Paragraph(" "));
                doc.add(new Paragraph(e.getKey(), BOLD));
                if (rows.isEmpty()) {
                    doc.add(new Paragraph("(none)", TEXT));
                    continue;
                }
                Set<String> cols = new LinkedHashSet<>();
                for (Map<String, Object> r : rows) {
                    for (Map.Entry<String, Object> c : r.entrySet()) {
                        if (!(c.getValue() instanceof List) && !(c.getValue() instanceof Map) && !Store.str(c.getValue()).isEmpty()) {
                            cols.add(c.getKey());
                        }
                    }
                }
                List<String> cl = new ArrayList<>(cols);
                if (cl.size() > 12) cl = cl.subList(0, 12);
                if (cl.isEmpty()) continue;
                PdfPTable t = new PdfPTable(cl.size());
                t.setWidthPercentage(100);
                for (String c : cl) t.addCell(new PdfPCell(new Phrase(label(c), BOLD)));
                for (Map<String, Object> r : rows) {
                    for (String c : cl) t.addCell(new PdfPCell(new Phrase(Store.str(r.get(c)), TEXT)));
                }
                doc.add(t);
            }
        }
        doc.close();
        return out.toByteArray();
    }

    private static String label(String key) {
        String s = key.replace('_', ' ');
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}

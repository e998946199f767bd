/*
 * Stand-in for the host's PDF writer (android.graphics.pdf.PdfDocument), whose native part
 * Robolectric lacks: the pages the app starts and finishes are written, in their sizes, as a real
 * PDF (OpenPDF). Applied to every run through src/test/resources/robolectric.properties.
 */
package hoststub;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws Exception {
        Constructor<PdfDocument.Page> c = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        c.setAccessible(true);
        return c.newInstance(new Canvas(), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
    }

    @Implementation
    protected void writeTo(OutputStream out) {
        Document doc = new Document();
        PdfWriter.getInstance(doc, out);
        for (PdfDocument.PageInfo p : pages) {
            doc.setPageSize(new Rectangle(p.getPageWidth(), p.getPageHeight()));
            if (doc.isOpen()) doc.newPage(); else doc.open();
            doc.add(new Paragraph("Page " + p.getPageNumber()));
        }
        doc.close();
    }

    @Implementation
    protected void close() {
    }
}

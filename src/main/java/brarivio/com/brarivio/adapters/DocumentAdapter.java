/*
 * Shows a removable list of CertificateDocumentModel names and keeps a DocumentDataInterface told
 * of the current list. Each bind and each removal passes the whole list to getDocument. The close
 * icon removes that row's entry from the list the caller passed in, then redraws every row.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.DocumentDataInterface;

public class DocumentAdapter  extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private AppCompatActivity mActivity;
    /**
     * Receives the whole current list on every bind and after every removal.
     */
    DocumentDataInterface dataInterface;//interface

    /**
     * Held by reference, so a removal here also shortens the caller's list.
     */
    private ArrayList<CertificateDocumentModel> modelArrayList;


    public DocumentAdapter(AppCompatActivity mActivity, DocumentDataInterface dataInterface, ArrayList<CertificateDocumentModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.dataInterface=dataInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate_document, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CertificateDocumentModel model = modelArrayList.get(position);

        holder.txtCertificateName.setText(model.getDocumentName());
        // Runs once per row bound, so redrawing n rows sends the same list to getDocument n times.
        dataInterface.getDocument(modelArrayList);
        holder.imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time, and a row awaiting the
                // rebind that notifyDataSetChanged starts is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removing an entry shifts later entries down one index. With three items,
                // removing index 1 moves the old index 2 to index 1.
                modelArrayList.remove(currentPosition);
                // The listener is told before the redraw, so it already has the shortened list
                // when the rows are rebound.
                dataInterface.getDocument(modelArrayList);
                // Rebinds every visible row, and each rebind calls getDocument again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Looks up its three views by id when created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAddCertificateIV;
        TextViewRegular txtCertificateName;
        ImageView imgCloseIV;
        public ViewHolder(View mView) {
            super(mView);
            imgAddCertificateIV=mView.findViewById(R.id.imgAddCertificateIV);
            txtCertificateName=mView.findViewById(R.id.txtCertificateName);
            imgCloseIV=mView.findViewById(R.id.imgCloseIV);
        }
    }
}

/*
 * Shows certificate document entries by name, each with a close icon that removes that entry. The
 * adapter edits the list it was given in place. It passes that list to the DocumentDataInterface
 * on every bind and after every removal, so the host sees the contents after each change.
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

public class InventoryDocumentAdpater extends RecyclerView.Adapter<InventoryDocumentAdpater.ViewHolder> {
    private AppCompatActivity mActivity;
    private ArrayList<CertificateDocumentModel> modelArrayList;
    DocumentDataInterface dataInterface;
    public InventoryDocumentAdpater(AppCompatActivity mActivity, DocumentDataInterface dataInterface, ArrayList<CertificateDocumentModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.dataInterface = dataInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate_document, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CertificateDocumentModel model= modelArrayList.get(position);
        holder.txtCertificateName.setText(model.getDocumentName());
        // Runs for each bound row, so the host receives the same list again and again while the
        // list scrolls.
        dataInterface.getDocument(modelArrayList);

            holder.imgCloseIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because earlier removals shift the rows
                    // and the position given to onBindViewHolder can be stale.
                    int currentPosition = holder.getAdapterPosition();
                    // NO_POSITION means the row is no longer part of the adapter's data, so the
                    // click is ignored instead of removing a wrong index.
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    modelArrayList.remove(currentPosition);
                    dataInterface.getDocument(modelArrayList);
                    // A full refresh rebinds every row. For example, removing index 1 of 3 leaves
                    // 2 rows, and the entry that was at index 2 is rebound at index 1.
                    notifyDataSetChanged();
                }
            });


    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAddCertificateIV,imgCloseIV;
        TextViewRegular txtCertificateName;

        public ViewHolder(View view) {
            super(view);
            imgAddCertificateIV = view.findViewById(R.id.imgAddCertificateIV);
            txtCertificateName = view.findViewById(R.id.txtCertificateName);
            imgCloseIV = view.findViewById(R.id.imgCloseIV);
        }

    }
}

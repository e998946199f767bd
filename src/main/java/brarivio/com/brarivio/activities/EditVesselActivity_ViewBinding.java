/*
 * Looks up every view that the vessel-editing activity uses in the inflated layout, casts each one
 * to its declared type and stores it in the matching field on that activity. Seven of those views
 * (close, add images, date, save, master signature, vessel stamp and delete) also get click
 * listeners that all forward to the activity's single onViewClicked method. The constructor must
 * run after the layout is in place, because every lookup is required and fails on a missing id.
 * unbind reverses the work once: it clears every assigned field, detaches the seven listeners and
 * marks the binding as spent.
 */
package brarivio.com.brarivio.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

/**
 * Implements Butter Knife's Unbinder, so the owning activity can keep the returned object and call
 * unbind when its views should be released.
 */
public class EditVesselActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here is how a second unbind
   * call is detected.
   */
  private EditVesselActivity target;

  /**
   * Each of these seven view fields keeps a view that received a click listener, so unbind can
   * remove that listener even after the activity's own fields have been nulled.
   */
  private View closeView;

  private View layoutAddImagesView;

  private View editDateView;

  private View btnSaveView;

  private View layoutAddMasterSignatureView;

  private View layoutAddVesselStampView;

  /**
   * Holds the delete button, which has a listener but no field on the activity, so this reference
   * is the only way unbind can reach it.
   */
  private View deleteView;

  /**
   * Searches the whole window by using the decor view as the root. If it is called before the
   * activity has set its content view, the first required lookup finds nothing and construction
   * fails.
   */
  public EditVesselActivity_ViewBinding(EditVesselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the same lookups can run inside any inflated hierarchy
   * that contains all of these ids. Every lookup below is required: one absent id or mismatched
   * view class stops the binding partway, and fields assigned before that point stay set.
   */
  public EditVesselActivity_ViewBinding(final EditVesselActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the raw view is stored
    // twice: once cast on the activity and once in a private field here.
    View view;
    // The description string only appears in the failure message. If R.id.closeIV is missing, the
    // error names "field 'closeIV' and method 'onViewClicked'" so the broken binding can be
    // traced.
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    closeView = view;
    // The debouncing listener wrapper suppresses rapid repeat clicks before they reach the
    // activity, so a quick double tap does not normally run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click lands in this one method, so the passed view, not the listener, is
        // what tells the handler which control was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL' and method 'onViewClicked'");
    target.layoutAddImagesLL = Utils.castView(view, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL'", LinearLayout.class);
    layoutAddImagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; these views only get fields
    // and never listeners. The class argument must match the activity's field type and the layout
    // element, or the cast fails with the given description.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.vesselImagesRV = Utils.findRequiredViewAsType(source, R.id.vesselImagesRV, "field 'vesselImagesRV'", RecyclerView.class);
    // The owner, manager and agency inputs all bind as EditTextRegular, so changing the field type
    // on the activity needs the class argument here to change with it.
    target.editOwnerNameET = Utils.findRequiredViewAsType(source, R.id.editOwnerNameET, "field 'editOwnerNameET'", EditTextRegular.class);
    target.editOwnerAddressET = Utils.findRequiredViewAsType(source, R.id.editOwnerAddressET, "field 'editOwnerAddressET'", EditTextRegular.class);
    target.editOwnerEmailET = Utils.findRequiredViewAsType(source, R.id.editOwnerEmailET, "field 'editOwnerEmailET'", EditTextRegular.class);
    target.editOwnerContactNumberET = Utils.findRequiredViewAsType(source, R.id.editOwnerContactNumberET, "field 'editOwnerContactNumberET'", EditTextRegular.class);
    target.editManagerNameET = Utils.findRequiredViewAsType(source, R.id.editManagerNameET, "field 'editManagerNameET'", EditTextRegular.class);
    target.editManagerAddressET = Utils.findRequiredViewAsType(source, R.id.editManagerAddressET, "field 'editManagerAddressET'", EditTextRegular.class);
    target.editManagerEmailET = Utils.findRequiredViewAsType(source, R.id.editManagerEmailET, "field 'editManagerEmailET'", EditTextRegular.class);
    target.editManagerContactNumberET = Utils.findRequiredViewAsType(source, R.id.editManagerContactNumberET, "field 'editManagerContactNumberET'", EditTextRegular.class);
    target.editAgencyET = Utils.findRequiredViewAsType(source, R.id.editAgencyET, "field 'editAgencyET'", EditTextRegular.class);
    target.editAgencyAddressET = Utils.findRequiredViewAsType(source, R.id.editAgencyAddressET, "field 'editAgencyAddressET'", EditTextRegular.class);
    target.editAgencyEmailAddressET = Utils.findRequiredViewAsType(source, R.id.editAgencyEmailAddressET, "field 'editAgencyEmailAddressET'", EditTextRegular.class);
    target.editAgencyContactNumberET = Utils.findRequiredViewAsType(source, R.id.editAgencyContactNumberET, "field 'editAgencyContactNumberET'", EditTextRegular.class);
    // Spinners bind the same way as text fields; only the view reference is set here, and adapters
    // or selections are left to the activity.
    target.vesselTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vesselTypeSpinner, "field 'vesselTypeSpinner'", Spinner.class);
    target.editDWTET = Utils.findRequiredViewAsType(source, R.id.editDWTET, "field 'editDWTET'", EditTextRegular.class);
    target.editIMONumberET = Utils.findRequiredViewAsType(source, R.id.editIMONumberET, "field 'editIMONumberET'", EditTextRegular.class);
    target.editLOAET = Utils.findRequiredViewAsType(source, R.id.editLOAET, "field 'editLOAET'", EditTextRegular.class);
    target.editVesselNameET = Utils.findRequiredViewAsType(source, R.id.editVesselNameET, "field 'editVesselNameET'", EditTextRegular.class);
    target.editVesselBreadthET = Utils.findRequiredViewAsType(source, R.id.editVesselBreadthET, "field 'editVesselBreadthET'", EditTextRegular.class);
    target.editYearBuiltET = Utils.findRequiredViewAsType(source, R.id.editYearBuiltET, "field 'editYearBuiltET'", EditTextRegular.class);
    target.editVesselDepthET = Utils.findRequiredViewAsType(source, R.id.editVesselDepthET, "field 'editVesselDepthET'", EditTextRegular.class);
    target.editPlaceBuiltET = Utils.findRequiredViewAsType(source, R.id.editPlaceBuiltET, "field 'editPlaceBuiltET'", EditTextRegular.class);
    target.editShortDescriptionET = Utils.findRequiredViewAsType(source, R.id.editShortDescriptionET, "field 'editShortDescriptionET'", EditTextRegular.class);
    target.editGrainET = Utils.findRequiredViewAsType(source, R.id.editGrainET, "field 'editGrainET'", EditTextRegular.class);
    // The date field is both a stored EditTextRegular and a click target, so tapping it goes to
    // onViewClicked rather than only giving it focus.
    view = Utils.findRequiredView(source, R.id.editDateET, "field 'editDateET' and method 'onViewClicked'");
    target.editDateET = Utils.castView(view, R.id.editDateET, "field 'editDateET'", EditTextRegular.class);
    editDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBaleET = Utils.findRequiredViewAsType(source, R.id.editBaleET, "field 'editBaleET'", EditTextRegular.class);
    target.editFlagET = Utils.findRequiredViewAsType(source, R.id.editFlagET, "field 'editFlagET'", EditTextRegular.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", Spinner.class);
    target.editClassET = Utils.findRequiredViewAsType(source, R.id.editClassET, "field 'editClassET'", EditTextRegular.class);
    // The long description is an AREditText, unlike the other text inputs, so it must be declared
    // with that type on the activity. It sits alongside the areToolbar bound further down.
    target.editDescriptionET = Utils.findRequiredViewAsType(source, R.id.editDescriptionET, "field 'editDescriptionET'", AREditText.class);
    target.YearBuiltSpinner = Utils.findRequiredViewAsType(source, R.id.YearBuiltSpinner, "field 'YearBuiltSpinner'", Spinner.class);
    // The save button gets a listener here, while cardSaveCV just below is bound only as a field,
    // so taps on the card area outside the button are not routed by this binding.
    view = Utils.findRequiredView(source, R.id.btnSaveB, "field 'btnSaveB' and method 'onViewClicked'");
    target.btnSaveB = Utils.castView(view, R.id.btnSaveB, "field 'btnSaveB'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardSaveCV = Utils.findRequiredViewAsType(source, R.id.cardSaveCV, "field 'cardSaveCV'", CardView.class);
    // The txt fields from here on are TextViewRegular views bound without listeners; each needs a
    // matching id in the layout or construction stops.
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txtOwnerName, "field 'txtOwnerName'", TextViewRegular.class);
    target.txtOwnerAddress = Utils.findRequiredViewAsType(source, R.id.txtOwnerAddress, "field 'txtOwnerAddress'", TextViewRegular.class);
    target.txtOwnerEmail = Utils.findRequiredViewAsType(source, R.id.txtOwnerEmail, "field 'txtOwnerEmail'", TextViewRegular.class);
    target.txtOwnerContactNo = Utils.findRequiredViewAsType(source, R.id.txtOwnerContactNo, "field 'txtOwnerContactNo'", TextViewRegular.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", TextViewRegular.class);
    target.txtManagerAddress = Utils.findRequiredViewAsType(source, R.id.txtManagerAddress, "field 'txtManagerAddress'", TextViewRegular.class);
    target.txtManagerEmail = Utils.findRequiredViewAsType(source, R.id.txtManagerEmail, "field 'txtManagerEmail'", TextViewRegular.class);
    target.txtManagerContactNo = Utils.findRequiredViewAsType(source, R.id.txtManagerContactNo, "field 'txtManagerContactNo'", TextViewRegular.class);
    target.txtAgency = Utils.findRequiredViewAsType(source, R.id.txtAgency, "field 'txtAgency'", TextViewRegular.class);
    target.txtAgencyAddress = Utils.findRequiredViewAsType(source, R.id.txtAgencyAddress, "field 'txtAgencyAddress'", TextViewRegular.class);
    target.txtAgencyEmail = Utils.findRequiredViewAsType(source, R.id.txtAgencyEmail, "field 'txtAgencyEmail'", TextViewRegular.class);
    target.txtAgencyContactNo = Utils.findRequiredViewAsType(source, R.id.txtAgencyContactNo, "field 'txtAgencyContactNo'", TextViewRegular.class);
    target.txtVesselType = Utils.findRequiredViewAsType(source, R.id.txtVesselType, "field 'txtVesselType'", TextViewRegular.class);
    target.txtDWT = Utils.findRequiredViewAsType(source, R.id.txtDWT, "field 'txtDWT'", TextViewRegular.class);
    target.txtImoNumber = Utils.findRequiredViewAsType(source, R.id.txtImoNumber, "field 'txtImoNumber'", TextViewRegular.class);
    target.txtLoa = Utils.findRequiredViewAsType(source, R.id.txtLoa, "field 'txtLoa'", TextViewRegular.class);
    target.txtVesselName = Utils.findRequiredViewAsType(source, R.id.txtVesselName, "field 'txtVesselName'", TextViewRegular.class);
    target.txtVesselBreadth = Utils.findRequiredViewAsType(source, R.id.txtVesselBreadth, "field 'txtVesselBreadth'", TextViewRegular.class);
    target.txtYearBuilt = Utils.findRequiredViewAsType(source, R.id.txtYearBuilt, "field 'txtYearBuilt'", TextViewRegular.class);
    target.txtVesselDepth = Utils.findRequiredViewAsType(source, R.id.txtVesselDepth, "field 'txtVesselDepth'", TextViewRegular.class);
    target.txtPlaceBuilt = Utils.findRequiredViewAsType(source, R.id.txtPlaceBuilt, "field 'txtPlaceBuilt'", TextViewRegular.class);
    target.txtShortDescription = Utils.findRequiredViewAsType(source, R.id.txtShortDescription, "field 'txtShortDescription'", TextViewRegular.class);
    target.txtGrain = Utils.findRequiredViewAsType(source, R.id.txtGrain, "field 'txtGrain'", TextViewRegular.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextViewRegular.class);
    target.txtBale = Utils.findRequiredViewAsType(source, R.id.txtBale, "field 'txtBale'", TextViewRegular.class);
    target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txtFlag, "field 'txtFlag'", TextViewRegular.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextViewRegular.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextViewRegular.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
    // deleteCV is stored without a listener, while the clickable delete control is deleteBT near
    // the end of the constructor.
    target.deleteCV = Utils.findRequiredViewAsType(source, R.id.deleteCV, "field 'deleteCV'", CardView.class);
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", Spinner.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextViewRegular.class);
    target.txtDraught = Utils.findRequiredViewAsType(source, R.id.txtDraught, "field 'txtDraught'", TextViewRegular.class);
    target.draughtET = Utils.findRequiredViewAsType(source, R.id.draughtET, "field 'draughtET'", EditTextRegular.class);
    target.txtLiquid = Utils.findRequiredViewAsType(source, R.id.txtLiquid, "field 'txtLiquid'", TextViewRegular.class);
    target.liquidET = Utils.findRequiredViewAsType(source, R.id.liquidET, "field 'liquidET'", EditTextRegular.class);
    target.txtPassenger = Utils.findRequiredViewAsType(source, R.id.txtPassenger, "field 'txtPassenger'", TextViewRegular.class);
    target.PassengerET = Utils.findRequiredViewAsType(source, R.id.PassengerET, "field 'PassengerET'", EditTextRegular.class);
    target.txtGas = Utils.findRequiredViewAsType(source, R.id.txtGas, "field 'txtGas'", TextViewRegular.class);
    target.GasET = Utils.findRequiredViewAsType(source, R.id.GasET, "field 'GasET'", EditTextRegular.class);
    // The toolbar binds as ARE_ToolbarDefault, so the activity field must have that type.
    target.areToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'areToolbar'", ARE_ToolbarDefault.class);
    target.txtteu = Utils.findRequiredViewAsType(source, R.id.txtteu, "field 'txtteu'", TextViewRegular.class);
    target.teuET = Utils.findRequiredViewAsType(source, R.id.teuET, "field 'teuET'", EditTextRegular.class);
    target.txtcallsign = Utils.findRequiredViewAsType(source, R.id.txtcallsign, "field 'txtcallsign'", TextViewRegular.class);
    target.callsignET = Utils.findRequiredViewAsType(source, R.id.callsignET, "field 'callsignET'", EditTextRegular.class);
    // The master-signature container is clickable, while the two signature images after it are
    // bound only as fields for the activity to update.
    view = Utils.findRequiredView(source, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL' and method 'onViewClicked'");
    target.layoutAddMasterSignatureRL = Utils.castView(view, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL'", RelativeLayout.class);
    layoutAddMasterSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.MasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.MasterSignatureImg, "field 'MasterSignatureImg'", ImageView.class);
    target.AddMasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.AddMasterSignatureImg, "field 'AddMasterSignatureImg'", ImageView.class);
    // Follows the same pattern as the master signature: a clickable RelativeLayout container, then
    // two ImageView fields without listeners.
    view = Utils.findRequiredView(source, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL' and method 'onViewClicked'");
    target.layoutAddVesselStampRL = Utils.castView(view, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL'", RelativeLayout.class);
    layoutAddVesselStampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.VesselStampImg = Utils.findRequiredViewAsType(source, R.id.VesselStampImg, "field 'VesselStampImg'", ImageView.class);
    target.AddVesselStampImg = Utils.findRequiredViewAsType(source, R.id.AddVesselStampImg, "field 'AddVesselStampImg'", ImageView.class);
    // The tonnage views bind as plain TextView and EditText instead of the Regular subclasses, so
    // their activity fields need only the base types.
    target.txtGrossTonnage = Utils.findRequiredViewAsType(source, R.id.txtGrossTonnage, "field 'txtGrossTonnage'", TextView.class);
    target.editGrossTonnageET = Utils.findRequiredViewAsType(source, R.id.editGrossTonnageET, "field 'editGrossTonnageET'", EditText.class);
    target.txtNetTonnage = Utils.findRequiredViewAsType(source, R.id.txtNetTonnage, "field 'txtNetTonnage'", TextView.class);
    target.editNetTonnageET = Utils.findRequiredViewAsType(source, R.id.editNetTonnageET, "field 'editNetTonnageET'", EditText.class);
    // The description names only the method, because deleteBT is never assigned to an activity
    // field. Its view is kept only in deleteView, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.deleteBT, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It may be called only once, and the instance
   * cannot be reused afterward.
   */
  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared right away while the local
    // is still used to null the activity's members.
    EditVesselActivity target = this.target;
    // A second call finds the target already null and throws instead of writing null to fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the rest of the work means the instance already counts as unbound
    // once this line runs, even if a later step fails.
    this.target = null;

    // Every activity field assigned in the constructor is reset here, so the activity no longer
    // refers to these views once they are released. Adding a binding in the constructor requires a
    // matching null assignment in this list, or that view stays referenced.
    target.closeIV = null;
    target.layoutAddImagesLL = null;
    target.rl2 = null;
    target.vesselImagesRV = null;
    target.editOwnerNameET = null;
    target.editOwnerAddressET = null;
    target.editOwnerEmailET = null;
    target.editOwnerContactNumberET = null;
    target.editManagerNameET = null;
    target.editManagerAddressET = null;
    target.editManagerEmailET = null;
    target.editManagerContactNumberET = null;
    target.editAgencyET = null;
    target.editAgencyAddressET = null;
    target.editAgencyEmailAddressET = null;
    target.editAgencyContactNumberET = null;
    target.vesselTypeSpinner = null;
    target.editDWTET = null;
    target.editIMONumberET = null;
    target.editLOAET = null;
    target.editVesselNameET = null;
    target.editVesselBreadthET = null;
    target.editYearBuiltET = null;
    target.editVesselDepthET = null;
    target.editPlaceBuiltET = null;
    target.editShortDescriptionET = null;
    target.editGrainET = null;
    target.editDateET = null;
    target.editBaleET = null;
    target.editFlagET = null;
    target.statusSpinner = null;
    target.editClassET = null;
    target.editDescriptionET = null;
    target.YearBuiltSpinner = null;
    target.btnSaveB = null;
    target.cardSaveCV = null;
    target.txtOwnerName = null;
    target.txtOwnerAddress = null;
    target.txtOwnerEmail = null;
    target.txtOwnerContactNo = null;
    target.txtManagerName = null;
    target.txtManagerAddress = null;
    target.txtManagerEmail = null;
    target.txtManagerContactNo = null;
    target.txtAgency = null;
    target.txtAgencyAddress = null;
    target.txtAgencyEmail = null;
    target.txtAgencyContactNo = null;
    target.txtVesselType = null;
    target.txtDWT = null;
    target.txtImoNumber = null;
    target.txtLoa = null;
    target.txtVesselName = null;
    target.txtVesselBreadth = null;
    target.txtYearBuilt = null;
    target.txtVesselDepth = null;
    target.txtPlaceBuilt = null;
    target.txtShortDescription = null;
    target.txtGrain = null;
    target.txtDate = null;
    target.txtBale = null;
    target.txtFlag = null;
    target.txtStatus = null;
    target.txtClass = null;
    target.txtDescription = null;
    target.deleteCV = null;
    target.currencySpinner = null;
    target.txtCurrency = null;
    target.txtDraught = null;
    target.draughtET = null;
    target.txtLiquid = null;
    target.liquidET = null;
    target.txtPassenger = null;
    target.PassengerET = null;
    target.txtGas = null;
    target.GasET = null;
    target.areToolbar = null;
    target.txtteu = null;
    target.teuET = null;
    target.txtcallsign = null;
    target.callsignET = null;
    target.layoutAddMasterSignatureRL = null;
    target.MasterSignatureImg = null;
    target.AddMasterSignatureImg = null;
    target.layoutAddVesselStampRL = null;
    target.VesselStampImg = null;
    target.AddVesselStampImg = null;
    target.txtGrossTonnage = null;
    target.editGrossTonnageET = null;
    target.txtNetTonnage = null;
    target.editNetTonnageET = null;

    // Each anonymous listener holds a reference to the activity. Removing the listener before
    // dropping the stored view means the view no longer calls into, or keeps hold of, that
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    layoutAddImagesView.setOnClickListener(null);
    layoutAddImagesView = null;
    editDateView.setOnClickListener(null);
    editDateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    layoutAddMasterSignatureView.setOnClickListener(null);
    layoutAddMasterSignatureView = null;
    layoutAddVesselStampView.setOnClickListener(null);
    layoutAddVesselStampView = null;
    // deleteView is detached like the others even though it has no activity field, because its
    // listener was attached in the constructor just the same.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

/*
 * Connects an AddVesselAdmin screen to its layout. The constructor looks up each required view by
 * id, checks its class and stores it in the matching field of the screen. For seven of those views
 * it also installs a click listener that forwards to the screen's onViewClicked(View), and it
 * keeps those seven views in fields of this object. unbind() must come after the constructor and
 * only once: it nulls every field the constructor set on the screen, drops the screen reference,
 * and removes the seven listeners.
 */
package brarivio.com.brarivio.adminroles;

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

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.font.EditTextRegular;
import brarivio.com.brarivio.font.TextViewRegular;

public class AddVesselAdmin_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is what marks the bindings as
   * cleared.
   */
  private AddVesselAdmin target;

  /**
   * The seven clickable views are kept here only so unbind() can later take their listeners off;
   * views without listeners are stored on the screen alone.
   */
  private View closeIVView;
  private View layoutAddImagesLLView;
  private View layoutAddVesselStampRLView;
  private View layoutAddMasterSignatureRLView;
  private View editDateETView;
  private View cardSaveCVView;
  private View btnSaveBView;

  public AddVesselAdmin_ViewBinding(AddVesselAdmin target) {
    // getDecorView is the root of the whole window, so the activity must already have set its
    // content view. Otherwise the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order. A missing id or a view of the wrong class throws an
   * IllegalStateException at that point, so the fields bound before it are set and the rest are
   * not.
   */
  public AddVesselAdmin_ViewBinding(final AddVesselAdmin target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from the lookup through the cast to the listener
    // setup.
    View view;
    // The description string ends up in the exception message if the id is absent, naming both the
    // field and the method that rely on it.
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a wrong class as an
    // IllegalStateException naming the field, rather than a bare ClassCastException.
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in rapid succession, so a quick
    // double tap on close reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view arrives as p0, so one method serves all seven clickable views.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one step, for views that get
    // no listener.
    target.vesselImagesRV = Utils.findRequiredViewAsType(source, R.id.vesselImagesRV, "field 'vesselImagesRV'", RecyclerView.class);
    // The owner, manager and agency inputs are checked against the app's EditTextRegular class;
    // any other class at these ids fails the check.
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
    target.editVesselNameET = Utils.findRequiredViewAsType(source, R.id.editVesselNameET, "field 'editVesselNameET'", EditTextRegular.class);
    target.editIMONumberET = Utils.findRequiredViewAsType(source, R.id.editIMONumberET, "field 'editIMONumberET'", EditTextRegular.class);
    target.editFlagET = Utils.findRequiredViewAsType(source, R.id.editFlagET, "field 'editFlagET'", EditTextRegular.class);
    target.editClassET = Utils.findRequiredViewAsType(source, R.id.editClassET, "field 'editClassET'", EditTextRegular.class);
    target.editGrainET = Utils.findRequiredViewAsType(source, R.id.editGrainET, "field 'editGrainET'", EditTextRegular.class);
    target.editBaleET = Utils.findRequiredViewAsType(source, R.id.editBaleET, "field 'editBaleET'", EditTextRegular.class);
    target.editDWTET = Utils.findRequiredViewAsType(source, R.id.editDWTET, "field 'editDWTET'", EditTextRegular.class);
    target.editLOAET = Utils.findRequiredViewAsType(source, R.id.editLOAET, "field 'editLOAET'", EditTextRegular.class);
    target.editYearBuiltET = Utils.findRequiredViewAsType(source, R.id.editYearBuiltET, "field 'editYearBuiltET'", EditTextRegular.class);
    target.editVesselBreadthET = Utils.findRequiredViewAsType(source, R.id.editVesselBreadthET, "field 'editVesselBreadthET'", EditTextRegular.class);
    target.editVesselDepthET = Utils.findRequiredViewAsType(source, R.id.editVesselDepthET, "field 'editVesselDepthET'", EditTextRegular.class);
    target.editPlaceBuiltET = Utils.findRequiredViewAsType(source, R.id.editPlaceBuiltET, "field 'editPlaceBuiltET'", EditTextRegular.class);
    target.editShortDescriptionET = Utils.findRequiredViewAsType(source, R.id.editShortDescriptionET, "field 'editShortDescriptionET'", EditTextRegular.class);
    // The stamp and signature images are bound by type only; clicks on that area are handled
    // through their containers, bound further down.
    target.VesselStampImg = Utils.findRequiredViewAsType(source, R.id.VesselStampImg, "field 'VesselStampImg'", ImageView.class);
    target.MasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.MasterSignatureImg, "field 'MasterSignatureImg'", ImageView.class);
    target.AddVesselStampImg = Utils.findRequiredViewAsType(source, R.id.AddVesselStampImg, "field 'AddVesselStampImg'", ImageView.class);
    target.AddMasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.AddMasterSignatureImg, "field 'AddMasterSignatureImg'", ImageView.class);
    // The long description uses AREditText from the same rich-text library as the toolbar bound
    // later as areToolbar.
    target.editDescriptionET = Utils.findRequiredViewAsType(source, R.id.editDescriptionET, "field 'editDescriptionET'", AREditText.class);
    // Four spinners are bound here and currencySpinner later; this class sets no listeners on any
    // of them.
    target.vesselTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vesselTypeSpinner, "field 'vesselTypeSpinner'", Spinner.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", Spinner.class);
    target.YearBuiltSpinner = Utils.findRequiredViewAsType(source, R.id.YearBuiltSpinner, "field 'YearBuiltSpinner'", Spinner.class);
    target.roleSpinner = Utils.findRequiredViewAsType(source, R.id.roleSpinner, "field 'roleSpinner'", Spinner.class);
    // The add-images row is both a field and a click target, so it follows the same find, cast,
    // keep and listen steps as closeIV.
    view = Utils.findRequiredView(source, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL' and method 'onViewClicked'");
    target.layoutAddImagesLL = Utils.castView(view, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL'", LinearLayout.class);
    layoutAddImagesLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RelativeLayout takes the clicks for the vessel stamp area, so a tap anywhere in it
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL' and method 'onViewClicked'");
    target.layoutAddVesselStampRL = Utils.castView(view, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL'", RelativeLayout.class);
    layoutAddVesselStampRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the master signature area: the container is clickable, the image inside it
    // is not bound to any listener.
    view = Utils.findRequiredView(source, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL' and method 'onViewClicked'");
    target.layoutAddMasterSignatureRL = Utils.castView(view, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL'", RelativeLayout.class);
    layoutAddMasterSignatureRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date field takes clicks, so tapping it reaches onViewClicked like a button, not only
    // focusing the input.
    view = Utils.findRequiredView(source, R.id.editDateET, "field 'editDateET' and method 'onViewClicked'");
    target.editDateET = Utils.castView(view, R.id.editDateET, "field 'editDateET'", EditTextRegular.class);
    editDateETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the save card and btnSaveB below are click targets, and a tap on either reaches the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.cardSaveCV, "field 'cardSaveCV' and method 'onViewClicked'");
    target.cardSaveCV = Utils.castView(view, R.id.cardSaveCV, "field 'cardSaveCV'", CardView.class);
    cardSaveCVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The draught, cargo, passenger, gas and TEU inputs are bound by type only.
    target.draughtET = Utils.findRequiredViewAsType(source, R.id.draughtET, "field 'draughtET'", EditTextRegular.class);
    target.liquidET = Utils.findRequiredViewAsType(source, R.id.liquidET, "field 'liquidET'", EditTextRegular.class);
    target.PassengerET = Utils.findRequiredViewAsType(source, R.id.PassengerET, "field 'PassengerET'", EditTextRegular.class);
    target.GasET = Utils.findRequiredViewAsType(source, R.id.GasET, "field 'GasET'", EditTextRegular.class);
    target.teuET = Utils.findRequiredViewAsType(source, R.id.teuET, "field 'teuET'", EditTextRegular.class);
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", Spinner.class);
    // The last of the seven clickable views; it is also the last whose reference this object
    // keeps.
    view = Utils.findRequiredView(source, R.id.btnSaveB, "field 'btnSaveB' and method 'onViewClicked'");
    target.btnSaveB = Utils.castView(view, R.id.btnSaveB, "field 'btnSaveB'", Button.class);
    btnSaveBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is stored on the screen; any link between it and editDescriptionET is made
    // outside this class.
    target.areToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'areToolbar'", ARE_ToolbarDefault.class);
    // The field callSignET is filled from the id callsignET. The two names differ only in the case
    // of one letter, so a text search for one spelling misses the other.
    target.callSignET = Utils.findRequiredViewAsType(source, R.id.callsignET, "field 'callSignET'", EditTextRegular.class);
    // The tonnage inputs, and the txtGrossTonnage and txtNetTonnage labels, are checked against
    // plain EditText and TextView, so any subclass of those at these ids passes.
    target.editGrossTonnageET = Utils.findRequiredViewAsType(source, R.id.editGrossTonnageET, "field 'editGrossTonnageET'", EditText.class);
    target.editNetTonnageET = Utils.findRequiredViewAsType(source, R.id.editNetTonnageET, "field 'editNetTonnageET'", EditText.class);
    // rl2 is bound as a RelativeLayout with no listener.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    // The txt label views from here to the end are bound by type only; this class never sets their
    // text or visibility.
    target.txtAgency = Utils.findRequiredViewAsType(source, R.id.txtAgency, "field 'txtAgency'", TextViewRegular.class);
    target.txtAgencyAddress = Utils.findRequiredViewAsType(source, R.id.txtAgencyAddress, "field 'txtAgencyAddress'", TextViewRegular.class);
    target.txtAgencyContactNo = Utils.findRequiredViewAsType(source, R.id.txtAgencyContactNo, "field 'txtAgencyContactNo'", TextViewRegular.class);
    target.txtAgencyEmail = Utils.findRequiredViewAsType(source, R.id.txtAgencyEmail, "field 'txtAgencyEmail'", TextViewRegular.class);
    target.txtBale = Utils.findRequiredViewAsType(source, R.id.txtBale, "field 'txtBale'", TextViewRegular.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextViewRegular.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextViewRegular.class);
    target.txtDWT = Utils.findRequiredViewAsType(source, R.id.txtDWT, "field 'txtDWT'", TextViewRegular.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextViewRegular.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
    target.txtDraught = Utils.findRequiredViewAsType(source, R.id.txtDraught, "field 'txtDraught'", TextViewRegular.class);
    target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txtFlag, "field 'txtFlag'", TextViewRegular.class);
    target.txtGas = Utils.findRequiredViewAsType(source, R.id.txtGas, "field 'txtGas'", TextViewRegular.class);
    target.txtGrain = Utils.findRequiredViewAsType(source, R.id.txtGrain, "field 'txtGrain'", TextViewRegular.class);
    target.txtGrossTonnage = Utils.findRequiredViewAsType(source, R.id.txtGrossTonnage, "field 'txtGrossTonnage'", TextView.class);
    target.txtImoNumber = Utils.findRequiredViewAsType(source, R.id.txtImoNumber, "field 'txtImoNumber'", TextViewRegular.class);
    target.txtLiquid = Utils.findRequiredViewAsType(source, R.id.txtLiquid, "field 'txtLiquid'", TextViewRegular.class);
    target.txtLoa = Utils.findRequiredViewAsType(source, R.id.txtLoa, "field 'txtLoa'", TextViewRegular.class);
    target.txtManagerAddress = Utils.findRequiredViewAsType(source, R.id.txtManagerAddress, "field 'txtManagerAddress'", TextViewRegular.class);
    target.txtManagerContactNo = Utils.findRequiredViewAsType(source, R.id.txtManagerContactNo, "field 'txtManagerContactNo'", TextViewRegular.class);
    target.txtManagerEmail = Utils.findRequiredViewAsType(source, R.id.txtManagerEmail, "field 'txtManagerEmail'", TextViewRegular.class);
    target.txtManagerName = Utils.findRequiredViewAsType(source, R.id.txtManagerName, "field 'txtManagerName'", TextViewRegular.class);
    target.txtNetTonnage = Utils.findRequiredViewAsType(source, R.id.txtNetTonnage, "field 'txtNetTonnage'", TextView.class);
    target.txtOwnerAddress = Utils.findRequiredViewAsType(source, R.id.txtOwnerAddress, "field 'txtOwnerAddress'", TextViewRegular.class);
    target.txtOwnerContactNo = Utils.findRequiredViewAsType(source, R.id.txtOwnerContactNo, "field 'txtOwnerContactNo'", TextViewRegular.class);
    target.txtOwnerEmail = Utils.findRequiredViewAsType(source, R.id.txtOwnerEmail, "field 'txtOwnerEmail'", TextViewRegular.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txtOwnerName, "field 'txtOwnerName'", TextViewRegular.class);
    target.txtPassenger = Utils.findRequiredViewAsType(source, R.id.txtPassenger, "field 'txtPassenger'", TextViewRegular.class);
    target.txtPlaceBuilt = Utils.findRequiredViewAsType(source, R.id.txtPlaceBuilt, "field 'txtPlaceBuilt'", TextViewRegular.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextViewRegular.class);
    target.txtShortDescription = Utils.findRequiredViewAsType(source, R.id.txtShortDescription, "field 'txtShortDescription'", TextViewRegular.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextViewRegular.class);
    target.txtVesselBreadth = Utils.findRequiredViewAsType(source, R.id.txtVesselBreadth, "field 'txtVesselBreadth'", TextViewRegular.class);
    target.txtVesselDepth = Utils.findRequiredViewAsType(source, R.id.txtVesselDepth, "field 'txtVesselDepth'", TextViewRegular.class);
    target.txtVesselName = Utils.findRequiredViewAsType(source, R.id.txtVesselName, "field 'txtVesselName'", TextViewRegular.class);
    target.txtVesselType = Utils.findRequiredViewAsType(source, R.id.txtVesselType, "field 'txtVesselType'", TextViewRegular.class);
    target.txtYearBuilt = Utils.findRequiredViewAsType(source, R.id.txtYearBuilt, "field 'txtYearBuilt'", TextViewRegular.class);
    target.txtcallsign = Utils.findRequiredViewAsType(source, R.id.txtcallsign, "field 'txtcallsign'", TextViewRegular.class);
    // After this line every field of the screen listed here is non-null, provided no lookup threw.
    target.txtteu = Utils.findRequiredViewAsType(source, R.id.txtteu, "field 'txtteu'", TextViewRegular.class);
  }

  @Override
  public void unbind() {
    AddVesselAdmin target = this.target;
    // A second call, or a call after a failed clear, throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; the local copy is used for the rest of the method.
    this.target = null;

    // Each view field set by the constructor is reset to null, so the screen must not touch these
    // views after unbind().
    target.closeIV = null;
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
    target.editVesselNameET = null;
    target.editIMONumberET = null;
    target.editFlagET = null;
    target.editClassET = null;
    target.editGrainET = null;
    target.editBaleET = null;
    target.editDWTET = null;
    target.editLOAET = null;
    target.editYearBuiltET = null;
    target.editVesselBreadthET = null;
    target.editVesselDepthET = null;
    target.editPlaceBuiltET = null;
    target.editShortDescriptionET = null;
    target.VesselStampImg = null;
    target.MasterSignatureImg = null;
    target.AddVesselStampImg = null;
    target.AddMasterSignatureImg = null;
    target.editDescriptionET = null;
    target.vesselTypeSpinner = null;
    target.statusSpinner = null;
    target.YearBuiltSpinner = null;
    target.roleSpinner = null;
    target.layoutAddImagesLL = null;
    target.layoutAddVesselStampRL = null;
    target.layoutAddMasterSignatureRL = null;
    target.editDateET = null;
    target.cardSaveCV = null;
    target.draughtET = null;
    target.liquidET = null;
    target.PassengerET = null;
    target.GasET = null;
    target.teuET = null;
    target.currencySpinner = null;
    target.btnSaveB = null;
    target.areToolbar = null;
    target.callSignET = null;
    target.editGrossTonnageET = null;
    target.editNetTonnageET = null;
    target.rl2 = null;
    target.txtAgency = null;
    target.txtAgencyAddress = null;
    target.txtAgencyContactNo = null;
    target.txtAgencyEmail = null;
    target.txtBale = null;
    target.txtClass = null;
    target.txtCurrency = null;
    target.txtDWT = null;
    target.txtDate = null;
    target.txtDescription = null;
    target.txtDraught = null;
    target.txtFlag = null;
    target.txtGas = null;
    target.txtGrain = null;
    target.txtGrossTonnage = null;
    target.txtImoNumber = null;
    target.txtLiquid = null;
    target.txtLoa = null;
    target.txtManagerAddress = null;
    target.txtManagerContactNo = null;
    target.txtManagerEmail = null;
    target.txtManagerName = null;
    target.txtNetTonnage = null;
    target.txtOwnerAddress = null;
    target.txtOwnerContactNo = null;
    target.txtOwnerEmail = null;
    target.txtOwnerName = null;
    target.txtPassenger = null;
    target.txtPlaceBuilt = null;
    target.txtRole = null;
    target.txtShortDescription = null;
    target.txtStatus = null;
    target.txtVesselBreadth = null;
    target.txtVesselDepth = null;
    target.txtVesselName = null;
    target.txtVesselType = null;
    target.txtYearBuilt = null;
    target.txtcallsign = null;
    target.txtteu = null;

    // Only the seven views that got listeners are touched. Setting the listener to null stops
    // their clicks from reaching the screen, and then this object's own reference is dropped.
    closeIVView.setOnClickListener(null);
    closeIVView = null;
    layoutAddImagesLLView.setOnClickListener(null);
    layoutAddImagesLLView = null;
    layoutAddVesselStampRLView.setOnClickListener(null);
    layoutAddVesselStampRLView = null;
    layoutAddMasterSignatureRLView.setOnClickListener(null);
    layoutAddMasterSignatureRLView = null;
    editDateETView.setOnClickListener(null);
    editDateETView = null;
    cardSaveCVView.setOnClickListener(null);
    cardSaveCVView = null;
    btnSaveBView.setOnClickListener(null);
    btnSaveBView = null;
  }
}

/*
 * Binds the views of the vessel form to fields on an AddVesselActivity and sends clicks on seven
 * of them to the activity's single onViewClicked(View) method. The constructor finds each view by
 * resource id under a source view, casts it to the field's declared type and stores it on the
 * target. For the seven clickable views it also keeps the view in a private field of this binder.
 * unbind() later uses those fields to detach the listeners, and it clears every field it set on
 * the activity. The binder works once: after unbind() the target reference is null, and a second
 * call throws.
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
 * Holds the activity being bound and the seven views that received click listeners, so unbind()
 * can undo exactly what the constructor set up.
 */
public class AddVesselActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); its null value is the only marker
   * that this binder has already been released.
   */
  private AddVesselActivity target;

  /**
   * Holds the editDateET view, so the date field's click listener can be removed in unbind().
   */
  private View view7f09028d;

  /**
   * Holds the closeIV view, assigned together with its click listener in the constructor.
   */
  private View view7f09018a;

  /**
   * Holds the layoutAddImagesLL view; its clicks reach onViewClicked like the other six.
   */
  private View view7f090410;

  /**
   * Holds the btnSaveB view, one of two save-related click targets alongside cardSaveCV.
   */
  private View view7f09010c;

  /**
   * Holds the layoutAddMasterSignatureRL view, so its listener can be detached.
   */
  private View view7f090412;

  /**
   * Holds the cardSaveCV view; it is released in unbind() together with the other six listener
   * views.
   */
  private View view7f090137;

  /**
   * Holds the layoutAddVesselStampRL view, the last clickable view bound in the constructor.
   */
  private View view7f090413;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. It must run after the activity's content view is inflated. If it runs earlier, the
   * first required lookup finds nothing and throws.
   */
  public AddVesselActivity_ViewBinding(AddVesselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of an incompatible class throws and
   * stops the constructor. Fields and listeners assigned before the failing line stay in place on
   * the target, and the caller receives no binder that could unbind them.
   */
  public AddVesselActivity_ViewBinding(final AddVesselActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view. The raw View is needed both for the
    // listener and for the matching private field.
    View view;
    // The lookup is split into findRequiredView and castView here, unlike the one-step
    // findRequiredViewAsType calls, so the uncast View is still at hand. The description string
    // only feeds the error message if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.closeIV, "field 'closeIV' and method 'onViewClicked'");
    target.closeIV = Utils.castView(view, R.id.closeIV, "field 'closeIV'", ImageView.class);
    view7f09018a = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released back to the main thread. Because all seven listeners use it, a quick double tap,
    // even across two of these views, reaches onViewClicked only once. The anonymous class
    // captures the final target, which is why unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onViewClicked has to tell them apart by
        // v, normally by its id.
        target.onViewClicked(v);
      }
    });
    // Bound for reference only; no listener is attached, so it has no private field and unbind()
    // only clears the activity's field.
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL' and method 'onViewClicked'");
    target.layoutAddImagesLL = Utils.castView(view, R.id.layoutAddImagesLL, "field 'layoutAddImagesLL'", LinearLayout.class);
    view7f090410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of plain lookups follows. Each view must be an instance of the stated class,
    // EditTextRegular for most inputs, or the cast fails with the field name in the message.
    target.vesselImagesRV = Utils.findRequiredViewAsType(source, R.id.vesselImagesRV, "field 'vesselImagesRV'", RecyclerView.class);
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
    target.editDWTET = Utils.findRequiredViewAsType(source, R.id.editDWTET, "field 'editDWTET'", EditTextRegular.class);
    target.editIMONumberET = Utils.findRequiredViewAsType(source, R.id.editIMONumberET, "field 'editIMONumberET'", EditTextRegular.class);
    target.editLOAET = Utils.findRequiredViewAsType(source, R.id.editLOAET, "field 'editLOAET'", EditTextRegular.class);
    target.editVesselNameET = Utils.findRequiredViewAsType(source, R.id.editVesselNameET, "field 'editVesselNameET'", EditTextRegular.class);
    target.editVesselBreadthET = Utils.findRequiredViewAsType(source, R.id.editVesselBreadthET, "field 'editVesselBreadthET'", EditTextRegular.class);
    target.editYearBuiltET = Utils.findRequiredViewAsType(source, R.id.editYearBuiltET, "field 'editYearBuiltET'", EditTextRegular.class);
    target.editVesselDepthET = Utils.findRequiredViewAsType(source, R.id.editVesselDepthET, "field 'editVesselDepthET'", EditTextRegular.class);
    target.editPlaceBuiltET = Utils.findRequiredViewAsType(source, R.id.editPlaceBuiltET, "field 'editPlaceBuiltET'", EditTextRegular.class);
    target.editGrainET = Utils.findRequiredViewAsType(source, R.id.editGrainET, "field 'editGrainET'", EditTextRegular.class);
    // The date field is both an input and a click target. Tapping it goes to onViewClicked rather
    // than only focusing the text.
    view = Utils.findRequiredView(source, R.id.editDateET, "field 'editDateET' and method 'onViewClicked'");
    target.editDateET = Utils.castView(view, R.id.editDateET, "field 'editDateET'", EditTextRegular.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBaleET = Utils.findRequiredViewAsType(source, R.id.editBaleET, "field 'editBaleET'", EditTextRegular.class);
    target.editFlagET = Utils.findRequiredViewAsType(source, R.id.editFlagET, "field 'editFlagET'", EditTextRegular.class);
    target.editClassET = Utils.findRequiredViewAsType(source, R.id.editClassET, "field 'editClassET'", EditTextRegular.class);
    // The description editor and its toolbar come from the rich-text library imported above. The
    // layout must declare them with exactly these classes or subclasses of them.
    target.editDescriptionET = Utils.findRequiredViewAsType(source, R.id.editDescriptionET, "field 'editDescriptionET'", AREditText.class);
    target.areToolbar = Utils.findRequiredViewAsType(source, R.id.areToolbar, "field 'areToolbar'", ARE_ToolbarDefault.class);
    // The card and btnSaveB further down both route to onViewClicked, so two distinct views can
    // trigger the same handler branch if it matches both ids.
    view = Utils.findRequiredView(source, R.id.cardSaveCV, "field 'cardSaveCV' and method 'onViewClicked'");
    target.cardSaveCV = Utils.castView(view, R.id.cardSaveCV, "field 'cardSaveCV'", CardView.class);
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All five spinners are bound as plain Spinner with no selection listener. Any reaction to a
    // selection has to be set up by the activity itself.
    target.vesselTypeSpinner = Utils.findRequiredViewAsType(source, R.id.vesselTypeSpinner, "field 'vesselTypeSpinner'", Spinner.class);
    target.statusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'statusSpinner'", Spinner.class);
    target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", Spinner.class);
    target.roleSpinner = Utils.findRequiredViewAsType(source, R.id.roleSpinner, "field 'roleSpinner'", Spinner.class);
    // The field keeps its capitalised name, so the error text and the activity field both use
    // YearBuiltSpinner as written.
    target.YearBuiltSpinner = Utils.findRequiredViewAsType(source, R.id.YearBuiltSpinner, "field 'YearBuiltSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnSaveB, "field 'btnSaveB' and method 'onViewClicked'");
    target.btnSaveB = Utils.castView(view, R.id.btnSaveB, "field 'btnSaveB'", Button.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Label views are bound as TextViewRegular. Each label sits next to the input it describes, in
    // the same order as the inputs above.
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
    target.editShortDescriptionET = Utils.findRequiredViewAsType(source, R.id.editShortDescriptionET, "field 'editShortDescriptionET'", EditTextRegular.class);
    target.txtGrain = Utils.findRequiredViewAsType(source, R.id.txtGrain, "field 'txtGrain'", TextViewRegular.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextViewRegular.class);
    target.txtBale = Utils.findRequiredViewAsType(source, R.id.txtBale, "field 'txtBale'", TextViewRegular.class);
    target.txtFlag = Utils.findRequiredViewAsType(source, R.id.txtFlag, "field 'txtFlag'", TextViewRegular.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextViewRegular.class);
    target.txtCurrency = Utils.findRequiredViewAsType(source, R.id.txtCurrency, "field 'txtCurrency'", TextViewRegular.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", TextViewRegular.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txtRole, "field 'txtRole'", TextViewRegular.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewRegular.class);
    target.txtDraught = Utils.findRequiredViewAsType(source, R.id.txtDraught, "field 'txtDraught'", TextViewRegular.class);
    target.draughtET = Utils.findRequiredViewAsType(source, R.id.draughtET, "field 'draughtET'", EditTextRegular.class);
    target.txtLiquid = Utils.findRequiredViewAsType(source, R.id.txtLiquid, "field 'txtLiquid'", TextViewRegular.class);
    target.liquidET = Utils.findRequiredViewAsType(source, R.id.liquidET, "field 'liquidET'", EditTextRegular.class);
    target.txtPassenger = Utils.findRequiredViewAsType(source, R.id.txtPassenger, "field 'txtPassenger'", TextViewRegular.class);
    target.PassengerET = Utils.findRequiredViewAsType(source, R.id.PassengerET, "field 'PassengerET'", EditTextRegular.class);
    target.txtGas = Utils.findRequiredViewAsType(source, R.id.txtGas, "field 'txtGas'", TextViewRegular.class);
    target.GasET = Utils.findRequiredViewAsType(source, R.id.GasET, "field 'GasET'", EditTextRegular.class);
    target.txtteu = Utils.findRequiredViewAsType(source, R.id.txtteu, "field 'txtteu'", TextViewRegular.class);
    target.teuET = Utils.findRequiredViewAsType(source, R.id.teuET, "field 'teuET'", EditTextRegular.class);
    target.txtcallsign = Utils.findRequiredViewAsType(source, R.id.txtcallsign, "field 'txtcallsign'", TextViewRegular.class);
    // The resource id is callsignET while the field is callSignET. Renaming either one means
    // editing this line, and the message text reports the field name, not the id.
    target.callSignET = Utils.findRequiredViewAsType(source, R.id.callsignET, "field 'callSignET'", EditTextRegular.class);
    // The master-signature area is clickable. The two image views bound right after it are plain
    // fields, so tapping the images themselves does not reach onViewClicked unless the click
    // passes through this layout.
    view = Utils.findRequiredView(source, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL' and method 'onViewClicked'");
    target.layoutAddMasterSignatureRL = Utils.castView(view, R.id.layoutAddMasterSignatureRL, "field 'layoutAddMasterSignatureRL'", RelativeLayout.class);
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.MasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.MasterSignatureImg, "field 'MasterSignatureImg'", ImageView.class);
    target.AddMasterSignatureImg = Utils.findRequiredViewAsType(source, R.id.AddMasterSignatureImg, "field 'AddMasterSignatureImg'", ImageView.class);
    // The vessel-stamp area follows the same pattern as the signature area: a clickable container,
    // then two image views without listeners.
    view = Utils.findRequiredView(source, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL' and method 'onViewClicked'");
    target.layoutAddVesselStampRL = Utils.castView(view, R.id.layoutAddVesselStampRL, "field 'layoutAddVesselStampRL'", RelativeLayout.class);
    view7f090413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.VesselStampImg = Utils.findRequiredViewAsType(source, R.id.VesselStampImg, "field 'VesselStampImg'", ImageView.class);
    target.AddVesselStampImg = Utils.findRequiredViewAsType(source, R.id.AddVesselStampImg, "field 'AddVesselStampImg'", ImageView.class);
    // The last four views use the framework TextView and EditText types, so any subclass declared
    // in the layout passes the cast.
    target.txtGrossTonnage = Utils.findRequiredViewAsType(source, R.id.txtGrossTonnage, "field 'txtGrossTonnage'", TextView.class);
    target.editGrossTonnageET = Utils.findRequiredViewAsType(source, R.id.editGrossTonnageET, "field 'editGrossTonnageET'", EditText.class);
    target.txtNetTonnage = Utils.findRequiredViewAsType(source, R.id.txtNetTonnage, "field 'txtNetTonnage'", TextView.class);
    target.editNetTonnageET = Utils.findRequiredViewAsType(source, R.id.editNetTonnageET, "field 'editNetTonnageET'", EditText.class);
  }

  /**
   * Releases the binding: it forgets the target, nulls every view field on the activity, then
   * detaches and forgets the seven listener views. After this, any code in the activity that reads
   * these fields gets null.
   */
  @Override
  public void unbind() {
    AddVesselActivity target = this.target;
    // A second call, or a call on a binder whose target was already cleared, fails loudly here
    // instead of nulling fields twice or touching a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field work, so the guard above already trips even if a
    // later line in this method throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views from the layout this binder
    // searched. Views that stay reachable after the activity is gone then no longer hold the
    // activity through these fields.
    target.closeIV = null;
    target.rl2 = null;
    target.layoutAddImagesLL = null;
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
    target.editDWTET = null;
    target.editIMONumberET = null;
    target.editLOAET = null;
    target.editVesselNameET = null;
    target.editVesselBreadthET = null;
    target.editYearBuiltET = null;
    target.editVesselDepthET = null;
    target.editPlaceBuiltET = null;
    target.editGrainET = null;
    target.editDateET = null;
    target.editBaleET = null;
    target.editFlagET = null;
    target.editClassET = null;
    target.editDescriptionET = null;
    target.areToolbar = null;
    target.cardSaveCV = null;
    target.vesselTypeSpinner = null;
    target.statusSpinner = null;
    target.currencySpinner = null;
    target.roleSpinner = null;
    target.YearBuiltSpinner = null;
    target.btnSaveB = null;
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
    target.editShortDescriptionET = null;
    target.txtGrain = null;
    target.txtDate = null;
    target.txtBale = null;
    target.txtFlag = null;
    target.txtStatus = null;
    target.txtCurrency = null;
    target.txtClass = null;
    target.txtRole = null;
    target.txtDescription = null;
    target.txtDraught = null;
    target.draughtET = null;
    target.txtLiquid = null;
    target.liquidET = null;
    target.txtPassenger = null;
    target.PassengerET = null;
    target.txtGas = null;
    target.GasET = null;
    target.txtteu = null;
    target.teuET = null;
    target.txtcallsign = null;
    target.callSignET = null;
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

    // Listeners are removed in addition to the fields. Each anonymous listener holds the target,
    // so a view that outlives the activity would otherwise keep it in memory.
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090410.setOnClickListener(null);
    view7f090410 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    // The last listener view is detached here; removing any binding above also requires removing
    // its pair of lines in this block.
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
  }
}

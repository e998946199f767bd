/*
 * Declares one method that hands an implementer a single UserDetailModel object.
 */
package brarivio.com.brarivio.interfaces.address_bookmodule;

import brarivio.com.brarivio.beans.mailinglistmodule.UserDetailModel;

public interface AdminUDMailingInterface {

     void mAdminUDMailingInterface(UserDetailModel model);

}

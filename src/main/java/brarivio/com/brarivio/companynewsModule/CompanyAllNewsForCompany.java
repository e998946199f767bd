/*
 * Declares an activity subclass that adds no behaviour of its own.
 */
package brarivio.com.brarivio.companynewsModule;

import androidx.appcompat.app.AppCompatActivity;

public class CompanyAllNewsForCompany extends AppCompatActivity {
}

// Stand-in for an analytics SDK base class (obfuscated name a.a.fh) that com.e.a.a.c extends:
// only the members c uses.
package a.a;

import org.json.JSONObject;

public abstract class fh {

	protected String d;

	public abstract JSONObject a();

	public abstract String b();
}

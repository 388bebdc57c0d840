/*
 * Creates Gson instances that read and write boolean values through BooleanIntAdapter.
 */
package app.gson;

import android.content.Context;

import app.json.BooleanIntAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {
    public Context context;   
    
    public GsonProvider(Context context) {        

        this.context = context;

    }

    /**
     * Builds a new Gson on each call. Gson matches adapters by exact type, so the adapter is
     * registered for both Boolean.class and boolean.class to cover boxed and primitive fields.
     */
    public final Gson createGson() {

        GsonBuilder builder = new GsonBuilder();        
        
        Class<Boolean> booleanClass = Boolean.class;
        
        app.json.BooleanIntAdapter booleanIntAdapter = new BooleanIntAdapter();
        
        builder.registerTypeAdapter(booleanClass, booleanIntAdapter);
        builder.registerTypeAdapter(boolean.class, booleanIntAdapter);
        
        return builder.create();
    }

}

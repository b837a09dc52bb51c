package com.drarirex.cloudmusicedit;

import android.content.Context;

import com.drarirex.soundsrc.bean.GroupBean;
import com.drarirex.soundsrc.bean.SoundBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Application start-up of the shared helpers, and the sound library's catalogue: the groups, the
 * tags and the sounds of each, read once from the assets file CATALOGUE. Sound and image paths in
 * the catalogue are relative to the sound server named by the config (AppConfig soundServer).
 */
public class AppInitializer {
    public static final String CATALOGUE = "sound_catalogue.json";
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_TAG = 1;

    // Written once by init on the main thread, read by the screens' worker threads.
    private static volatile List<GroupBean> groups = Collections.emptyList();
    private static volatile List<GroupBean> tags = Collections.emptyList();
    private static volatile Map<String, List<SoundBean>> sounds = Collections.emptyMap();

    public static void init(Context context) {
        AppContextHolder.setContext(context);
        StringDecoder.init(context);
        loadCatalogue(context);
    }

    /**
     * A failed read is logged and leaves the catalogue empty, so the screens show empty lists.
     */
    private static void loadCatalogue(Context context) {
        try {
            JSONObject json = new JSONObject(readAsset(context, CATALOGUE));
            String server = AppConfig.getInstance(context).getSoundServer();
            List<GroupBean> groupList = parseGroups(json.getJSONArray("groups"), server);
            List<GroupBean> tagList = parseGroups(json.getJSONArray("tags"), server);
            Map<String, List<SoundBean>> soundMap = new HashMap<>();
            JSONObject soundJson = json.getJSONObject("sounds");
            JSONArray ids = soundJson.names();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                String id = ids.getString(i);
                JSONArray array = soundJson.getJSONArray(id);
                List<SoundBean> list = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    JSONObject item = array.getJSONObject(j);
                    SoundBean bean = new SoundBean();
                    bean.setTitle(item.getString("title"));
                    bean.setUrl(item.getString("url"));
                    list.add(bean);
                }
                soundMap.put(id, list);
            }
            groups = groupList;
            tags = tagList;
            sounds = soundMap;
        } catch (IOException | JSONException e) {
            Logger.error(e);
        }
    }

    private static List<GroupBean> parseGroups(JSONArray array, String server) throws JSONException {
        List<GroupBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            GroupBean bean = new GroupBean();
            bean.setGroupID(item.getString("id"));
            bean.setGroupTitle(item.getString("title"));
            // Tags carry no picture.
            String img = item.optString("img", null);
            if (img != null) {
                bean.setImgPath(server + "/" + img);
            }
            list.add(bean);
        }
        return list;
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * @param type TYPE_GROUP (0) for the groups, TYPE_TAG (1) for the tags
     * @return a new list the caller may change
     */
    public static ArrayList<GroupBean> queryGroups(int type) {
        return new ArrayList<>(type == TYPE_TAG ? tags : groups);
    }

    /**
     * @return the sounds of the group or tag with this id, an empty list for an unknown id
     */
    public static ArrayList<SoundBean> getSoundsByGroup(String id) {
        List<SoundBean> list = sounds.get(id);
        return list == null ? new ArrayList<SoundBean>() : new ArrayList<>(list);
    }
}

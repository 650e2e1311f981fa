package com.elveren.ogxapp.common.receiver;

import android.content.Context;
import android.util.SparseArray;

/**
 * 推送别名的请求
 * Keeps the alias requests of the push service (SettingActivity clears the alias on logout). The
 * push service is not available here, so a request is only kept under its sequence number and
 * nothing is sent.
 */
public class TagAliasOperatorHelper {

    /**
     * Numbers the requests. Callers increment it before each request and pass it to handleAction.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    /**
     * The requests handed in, by sequence number.
     */
    private final SparseArray<TagAliasBean> setActionCache = new SparseArray<>();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Keeps the request under its sequence number; a later request with the same number replaces
     * it.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        setActionCache.put(sequence, tagAliasBean);
    }

    /**
     * One request: action 2 deletes the alias; alias is the value (null when it is deleted);
     * isAliasAction marks an alias request, as opposed to a tag request.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}

/*
 * Maps layout resource ids and root-view tag strings to the data binding classes for this app's
 * layouts. A tag such as "layout/frag_home_0" is first turned into a layout id by getLayoutId, and
 * that id is then given to getDataBinder to create the matching binding for a view.
 * convertBrIdToString turns a local id into its name through the InnerBrLookup key table. The
 * class keeps no state of its own beyond that static table.
 */
package android.databinding;

import android.view.View;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.databinding.ActDetailBinding;
import com.elveren.ogxapp.databinding.ActSearchBinding;
import com.elveren.ogxapp.databinding.ActTypeBinding;
import com.elveren.ogxapp.databinding.ActivityChangepnewhoneBinding;
import com.elveren.ogxapp.databinding.FragFindBinding;
import com.elveren.ogxapp.databinding.FragHomeBinding;
import com.elveren.ogxapp.databinding.FragMimeBinding;
import com.elveren.ogxapp.databinding.FragMoreBinding;
import com.elveren.ogxapp.databinding.FragTransaction1Binding;
import com.elveren.ogxapp.databinding.FragTransactionBinding;
import com.elveren.ogxapp.databinding.SlidingmenuLeftBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Matches layoutId against eleven layout ids and returns the result of that layout's static
   * bind(view, bindingComponent). Any id without a case, including the 0 that getLayoutId returns
   * for an unknown tag, falls through to null, so callers must handle a null binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case R.layout.act_detail:
        return ActDetailBinding.bind(view, bindingComponent);
      case R.layout.act_search:
        return ActSearchBinding.bind(view, bindingComponent);
      case R.layout.act_type:
        return ActTypeBinding.bind(view, bindingComponent);
      case R.layout.activity_changepnewhone:
        return ActivityChangepnewhoneBinding.bind(view, bindingComponent);
      case R.layout.frag_find:
        return FragFindBinding.bind(view, bindingComponent);
      case R.layout.frag_home:
        return FragHomeBinding.bind(view, bindingComponent);
      case R.layout.frag_mime:
        return FragMimeBinding.bind(view, bindingComponent);
      case R.layout.frag_more:
        return FragMoreBinding.bind(view, bindingComponent);
      case R.layout.frag_transaction:
        return FragTransactionBinding.bind(view, bindingComponent);
      case R.layout.frag_transaction1:
        return FragTransaction1Binding.bind(view, bindingComponent);
      case R.layout.slidingmenu_left:
        return SlidingmenuLeftBinding.bind(view, bindingComponent);
    }
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Turns a tag like "layout/act_type_0" into R.layout.act_type, for example. A null tag returns 0
   * at once, so hashCode() is never called on null.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Dispatch on the tag's hash code, then confirm with equals() to rule out collisions
    final int code = tag.hashCode();
    switch(code) {
      case -1584808721: {
        if(tag.equals("layout/slidingmenu_left_0")) {
          return R.layout.slidingmenu_left;
        }
        // A tag with this case's hash but different text breaks out of the switch rather than
        // reaching another case, so it ends at the final return 0.
        break;
      }
      case -1358189414: {
        if(tag.equals("layout/activity_changepnewhone_0")) {
          return R.layout.activity_changepnewhone;
        }
        break;
      }
      case -873787605: {
        if(tag.equals("layout/act_search_0")) {
          return R.layout.act_search;
        }
        break;
      }
      case -717702252: {
        if(tag.equals("layout/act_detail_0")) {
          return R.layout.act_detail;
        }
        break;
      }
      case -381584761: {
        if(tag.equals("layout/frag_transaction_0")) {
          return R.layout.frag_transaction;
        }
        break;
      }
      case 582936765: {
        if(tag.equals("layout/act_type_0")) {
          return R.layout.act_type;
        }
        break;
      }
      case 875238066: {
        if(tag.equals("layout/frag_find_0")) {
          return R.layout.frag_find;
        }
        break;
      }
      case 938008664: {
        if(tag.equals("layout/frag_home_0")) {
          return R.layout.frag_home;
        }
        break;
      }
      case 1055731596: {
        if(tag.equals("layout/frag_transaction1_0")) {
          return R.layout.frag_transaction1;
        }
        break;
      }
      case 1075613293: {
        if(tag.equals("layout/frag_mime_0")) {
          return R.layout.frag_mime;
        }
        break;
      }
      case 1081303374: {
        if(tag.equals("layout/frag_more_0")) {
          return R.layout.frag_more;
        }
        break;
      }
    }
    // 0 is the "no match" result, shared by the null-tag check above.
    return 0;
  }
  /**
   * Bounds-checks localId before indexing so an out-of-range id returns null instead of throwing.
   * With the single-entry table, 0 gives "_all" and any other value, such as -1 or 1, gives null.
   */
  String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
        String tmpKey = InnerBrLookup.sKeys[localId];
        return tmpKey;
    }
    return null;
  }
  /**
   * Holds the key names indexed by local id, and convertBrIdToString reads them by position.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}

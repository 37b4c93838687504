/*
 * View contract extending BaseView. Implementers receive draw start and end events, range and
 * single-item refresh requests, loaded TypedItem lists, an ActiveRemoteConfig and a DanMuEntity.
 */
package danmu;

import com.earnd.active.base.draw.DanMuEntity;

import core.app.base.BaseView;
import core.app.base.TypedItem;

import java.util.List;

public interface LuckCatView extends BaseView {
    void onStartDraw();
    void onEndDraw();
    void refreshCount(int start, int count);

    void refreshAllItem();

    void refreshLuckItem(int index);

    void onGetLuckCatInfo(List<TypedItem> resultList);

    void onGetActiveRemoteConfig(ActiveRemoteConfig luckCatEntity);

    void onGetDanMuEntity(DanMuEntity danMuEntity);

    void refreshLuckItem(int index, int flag);
}

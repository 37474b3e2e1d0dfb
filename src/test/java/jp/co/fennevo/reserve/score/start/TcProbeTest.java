package jp.co.fennevo.reserve.score.start;
import jp.co.fennevo.reserve.score.testing.AppTest;
import jp.co.fennevo.reserve.score.repository.SyncWebService;
import jp.co.fennevo.reserve.score.utils.ConfigURL;
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava;
import jp.co.fennevo.reserve.score.model.NotificationModel;
import org.junit.Test;
public class TcProbeTest extends AppTest {
    @Test public void a() throws Exception {
        String c = SyncWebService.getInstance().getMaintainContent(ConfigURL.getInstance().getNotificationUrl());
        System.out.println("PROBE url=" + ConfigURL.getInstance().getNotificationUrl() + " content=" + (c == null ? null : c.length()));
        java.util.List<jp.co.fennevo.reserve.score.entity.dto.News> l = SyncScoreModelJava.getInstance().getNewsHandler(c).getNewsList();
        System.out.println("PROBE parsed=" + (l == null ? null : l.size()));
        if (l != null) for (jp.co.fennevo.reserve.score.entity.dto.News n : l) System.out.println("PROBE n " + n.text + " " + n.start_time + " " + n.end_time + " min=" + n.android_min + " max=" + n.android_max + " login=" + n.login_required + " gdon=" + n.gdon);
        System.out.println("PROBE loaded=" + new NotificationModel().loadNews(app, l, 0).size());
    }
}

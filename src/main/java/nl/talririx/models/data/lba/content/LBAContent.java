package nl.talririx.models.data.lba.content;

import kotlin.Metadata;

@Metadata(
        d1 = {"\0\n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\bf\u0018\u00002\u00020\u0001\u00a8\u0006\u0002"},
        d2 = {"Lnl/talririx/models/data/lba/content/LBAContent;", "", "app_prodVTrafficRelease"},
        mv = {1, 1, 16}
)
public interface LBAContent {
}

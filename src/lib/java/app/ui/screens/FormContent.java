/*
 * Defers one of three screen-level composable calls until K is invoked, with the constructor used
 * fixing which one. Each constructor writes its arguments into the same six fields in a different
 * arrangement. K casts them back according to classId, then forwards them together with a flags
 * value derived from the stored val$errorMessages.
 */
package app.ui.screens;

import payment.sheet.MessageItem;
import payment.sheet.SheetState;

import H7.z_2;

import listing.ListingItem;
import listing.ListingState;

import O.w_2;
import O.x_2;

import filter.FilterOptions;

import V7.k;

import Z.l;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.support.HeaderData;

import media.MediaLoader;

import sheet.SheetComposables;

public final class FormContent extends k implements U7.d_2 {
    public final int classId;
    /**
     * Holds a SheetState, a ListingState or a Set, depending on classId.
     */
    public final Object val$visibleRange;
    public final boolean val$state;
    /**
     * Holds a modifier for classIds 0 and 2 but a ListingItem for classId 1.
     */
    public final Object val$messageList;
    /**
     * Holds the handler for classId 0, FilterOptions for classId 1 and a List for classId 2.
     */
    public final Object val$onNavigateToTab;
    /**
     * Holds a MessageItem, a handler Function1 or a HeaderData for classIds 0, 1 and 2
     * respectively.
     */
    public final Object val$country;
    public final int val$errorMessages;

    public FormContent(SheetState sheetState, boolean hasError, l modifier, Function1 function1, MessageItem messageItem, int errorMessages) {
        super(2);
        this.classId = 0;
        this.val$visibleRange = sheetState;
        this.val$state = hasError;
        this.val$messageList = modifier;
        this.val$onNavigateToTab = function1;
        this.val$country = messageItem;
        this.val$errorMessages = errorMessages;
    }

    @Override
    public final Object K(Object p0, Object p1) {
        switch (classId) {
            case 0:
                w_2 composer = (w_2) p0;
                ((Number) p1).intValue();
                // The flags value passed on comes from the stored int with its low bit forced on,
                // not from p1. A stored 0 becomes 1 and a stored 6 becomes 7, while an odd value
                // is unchanged.
                int changed = x_2.V(this.val$errorMessages | 1);
                MessageItem country = (MessageItem) this.val$country;
                boolean isLoading = this.val$state;
                l modifier = (l) this.val$messageList;
                SheetComposables.sheetScreen((SheetState) this.val$visibleRange, isLoading, modifier, (Function1) this.val$onNavigateToTab, country, composer, changed);
                return z_2.a;
            case 1:
                w_2 composer2 = (w_2) p0;
                ((Number) p1).intValue();
                int changed2 = x_2.V(this.val$errorMessages | 1);
                ListingState uiState = (ListingState) this.val$visibleRange;
                ListingItem modifier2 = (ListingItem) this.val$messageList;
                FilterOptions onFiltersSelected = (FilterOptions) this.val$onNavigateToTab;
                // listingContent takes the boolean in fourth position, whereas sheetScreen takes
                // it second.
                SheetComposables.listingContent(uiState, modifier2, onFiltersSelected, this.val$state, (Function1) this.val$country, composer2, changed2);
                return z_2.a;
            default:
                w_2 composer3 = (w_2) p0;
                ((Number) p1).intValue();
                int changed3 = x_2.V(this.val$errorMessages | 1);
                l modifier3 = (l) this.val$messageList;
                boolean isLoading2 = this.val$state;
                List uiState2 = (List) this.val$onNavigateToTab;
                // Any classId other than 0 or 1 lands here. Only the third constructor sets 2, so
                // this is the mediaGrid path, with the modifier passed after the header data.
                MediaLoader.mediaGrid((Set) this.val$visibleRange, isLoading2, uiState2, (HeaderData) this.val$country, modifier3, composer3, changed3);
                return z_2.a;
        }
    }

    public FormContent(ListingState uiState, ListingItem item, FilterOptions filterOptions, boolean hasError, Function1 function1, int errorMessages) {
        super(2);
        this.classId = 1;
        this.val$visibleRange = uiState;
        this.val$messageList = item;
        this.val$onNavigateToTab = filterOptions;
        this.val$state = hasError;
        this.val$country = function1;
        this.val$errorMessages = errorMessages;
    }

    public FormContent(Set set, boolean hasError, List list, HeaderData headerData, l modifier, int errorMessages) {
        super(2);
        this.classId = 2;
        this.val$visibleRange = set;
        this.val$state = hasError;
        this.val$onNavigateToTab = list;
        this.val$country = headerData;
        this.val$messageList = modifier;
        this.val$errorMessages = errorMessages;
    }
}

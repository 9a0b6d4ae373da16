/*
 * An immutable value type for one Deck board's detail, with equality, hashing and text built from
 * all five fields in declaration order.
 */
package app.board;

import app.hashing.HashUtil;

import app.strings.BuilderUtil;

import camera.ToStringHelper;

import java.util.List;

/**
 * Детальное содержимое доски Deck.
 *
 * @param boardId идентификатор доски.
 * @param title название доски.
 * @param canEdit разрешено ли редактирование доски.
 * @param labels метки доски.
 * @param stacks списки (stacks) доски.
 */
public final class DeckBoardDetail {

    public final int boardId;

    public final String title;

    public final boolean canEdit;

    /**
     * Declared as Object even though the constructor takes a List. equals and hashCode call
     * methods on title, labels and stacks, so these must be non-null.
     */
    public final Object labels;

    public final List stacks;

    public DeckBoardDetail(int boardId, String title, boolean canEdit, List labels, List stacks) {
        this.boardId = boardId;
        this.title = title;
        this.canEdit = canEdit;
        this.labels = labels;
        this.stacks = stacks;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof DeckBoardDetail detail
                    && this.boardId == detail.boardId
                    && this.title.equals(detail.title)
                    && this.canEdit == detail.canEdit
                    && this.labels.equals(detail.labels)
                    && this.stacks.equals(detail.stacks);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in the order boardId, title, canEdit, labels,
        // stacks, so details that are equal by equals get equal hashes.
        int hash = BuilderUtil.hashBoolean(HashUtil.combine(Integer.hashCode(this.boardId) * 31, 31, this.title), 31, this.canEdit);
        int result = (this.labels.hashCode() + hash) * 31;
        return this.stacks.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Builds the text from the pieces DeckBoardDetail(boardId=, title=, canEdit=, labels= and
        // stacks=, with each field's value after its key and a closing parenthesis at the end.
        return ToStringHelper.finish(BuilderUtil.beginFields("DeckBoardDetail(boardId=", this.boardId, ", title=", this.title, ", canEdit=").append(this.canEdit)
                .append(", labels=").append(this.labels).append(", stacks="), this.stacks, ")");
    }
}

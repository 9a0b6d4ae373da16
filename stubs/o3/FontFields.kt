// Stand-in: the types of app.ui.util.AppUtils's mainFont and subFont fields, which no first-commit
// line reads or writes, so they hold no members.
package o3

interface f_2

interface b_2

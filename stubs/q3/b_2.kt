// Stand-in: the type of app.ui.util.AppUtils's shapeStyle field, which no first-commit line reads or
// writes, so it holds no members.
package q3

interface b_2
